/*
 * Builds the live-photo clip screen's view tree and maps its children into the base binder's view
 * slots and a few extra fields. createView inflates the layout, then bindViews looks up each child
 * by id. The cover seek bar is configured only when the found view is an EditCoverSeekBar;
 * otherwise it is stored unconfigured. handleViewModel answers false and onDestroy does nothing.
 */
package com.velbeno.gifshow.livephoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.kwai.video_clip.viewbinder.AbsVideoClipFragmentViewBinder;
import com.kwai.video_clip.widget.CustomHorizontalScroller;
import com.kwai.video_clip.widget.DragHandler;
import com.kwai.video_clip.widget.ThumbnailDrawerView;
import com.kwai.video_clip.widget.VideoSelectView;
import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.widget.EditCoverSeekBar;

import kotlin.jvm.internal.Intrinsics;

import app.density.ResourcesHook;

import oi1.BaseVideoClipViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qc.ShareSession;

public final class AlbumVideoClipToLivePhotoViewBinder extends AbsVideoClipFragmentViewBinder {

    /**
     * This field and the view fields below it stay null until bindViews runs, and remain null if
     * the layout has no view with that id.
     */
    @Nullable
    public FrameLayout playerContainer;

    @Nullable
    public LinearLayout bottomPanel;

    /**
     * Returns null before bindViews has run.
     */
    @Nullable
    public final View getCoverBubble() {
        return this.coverBubble;
    }

    @Nullable
    public View coverBubble;

    @Nullable
    public View leftPaddingView;

    @Nullable
    public View rightPaddingView;

    @Nullable
    public TextView tipsView;

    @Nullable
    public TextView recoTagView;

    @Override
    public boolean handleViewModel(@Nullable BaseVideoClipViewModel baseVideoClipViewModel) {
        // Returns false for every argument, null included.
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void bindViews(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        // Some ids fill two slots with the same view: btn_back is both back and close button, and
        // timeline_view is both timeline and thumbnail drawer.
        setPlayerView((KsAlbumVideoPlayerView) view.findViewById(R.id.player_view));
        setSelectView((VideoSelectView) view.findViewById(R.id.select_view));
        setScrollView((CustomHorizontalScroller) view.findViewById(R.id.scroll_view));
        setTimelineView((ThumbnailDrawerView) view.findViewById(R.id.timeline_view));
        setBackButton((ImageView) view.findViewById(R.id.btn_back));
        // okButton and dragHandler are assigned directly to inherited fields rather than through
        // setters.
        okButton = (ImageView) view.findViewById(R.id.img_btn_ok);
        setVideoIndicator(view.findViewById(R.id.video_indicator));
        setThumbnailDrawerView((ThumbnailDrawerView) view.findViewById(R.id.timeline_view));
        setDurationTextView((TextView) view.findViewById(R.id.text_duration));
        setCloseButton((ImageView) view.findViewById(R.id.btn_back));
        dragHandler = (DragHandler) view.findViewById(R.id.drag_handle);
        // Stored as a plain View; the instanceof check below decides whether it gets seek-bar
        // settings.
        coverSeekBar = view.findViewById(R.id.edit_cover_seek_bar);
        View coverSeekBarView = getCoverSeekBar();
        EditCoverSeekBar editCoverSeekBar = null;
        if (coverSeekBarView instanceof EditCoverSeekBar) {
            editCoverSeekBar = (EditCoverSeekBar) coverSeekBarView;
        }
        if (editCoverSeekBar != null) {
            EditCoverSeekBar editCoverSeekBar2 = editCoverSeekBar;
            // Seeking happens only when the thumb itself is touched, and the mask colour int 0 is
            // fully transparent; the drawable and thumb height come from numeric resource ids, the
            // height read as a pixel size through ResourcesHook.
            editCoverSeekBar2.setOnlySeekWhenThumbTouched(true);
            editCoverSeekBar2.setMaskColorInt(0);
            editCoverSeekBar2.setSelectDrawableInt(2131231727);
            editCoverSeekBar2.setThumbHeight(ResourcesHook.getDimensionPixelSize(editCoverSeekBar2.getContext().getResources(), 2131165693));
            editCoverSeekBar2.setScaleType(ShareSession.ScaleType.DEFAULT);
        }
        this.playerContainer = (FrameLayout) view.findViewById(R.id.player_container);
        this.bottomPanel = (LinearLayout) view.findViewById(R.id.bottom_panel);
        this.coverBubble = view.findViewById(R.id.cover_bubble);
        this.leftPaddingView = view.findViewById(R.id.left_padding_view);
        this.rightPaddingView = view.findViewById(R.id.right_padding_view);
        this.tipsView = (TextView) view.findViewById(R.id.tips);
        this.recoTagView = (TextView) view.findViewById(R.id.reco_tag);
    }

    public AlbumVideoClipToLivePhotoViewBinder(@NotNull Fragment fragment, int i2) {
        // The int is handed to the base binder unchanged; the null check on fragment runs after
        // the super call.
        super(fragment, i2);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // view is not yet attached to it.
        View inflate = layoutInflater.inflate(2131558448, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

}
