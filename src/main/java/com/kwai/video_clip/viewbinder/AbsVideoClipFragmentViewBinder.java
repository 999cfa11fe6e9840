package com.kwai.video_clip.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwai.video_clip.widget.CustomHorizontalScroller;
import com.kwai.video_clip.widget.DragHandler;
import com.kwai.video_clip.widget.ThumbnailDrawerView;
import com.kwai.video_clip.widget.VideoSelectView;
import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import oi1.BaseVideoClipViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Views of a video clip page: the preview player with the export frame over it, the timeline strip
 * in its scroller with the drag handles of the clip range, and the page's buttons. A subclass
 * inflates its layout and finds the views in bindViews.
 */
public abstract class AbsVideoClipFragmentViewBinder implements IAlbumViewBinder {

    @NotNull
    public final Fragment fragment;
    public final int viewType;

    @Nullable
    public KsAlbumVideoPlayerView playerView;
    @Nullable
    public VideoSelectView selectView;
    @Nullable
    public CustomHorizontalScroller scrollView;
    @Nullable
    public ThumbnailDrawerView timelineView;
    @Nullable
    public ThumbnailDrawerView thumbnailDrawerView;
    @Nullable
    public ImageView backButton;
    @Nullable
    public ImageView closeButton;
    @Nullable
    public ImageView okButton;
    @Nullable
    public View videoIndicator;
    @Nullable
    public TextView durationTextView;
    @Nullable
    public DragHandler dragHandler;
    @Nullable
    public View coverSeekBar;

    public AbsVideoClipFragmentViewBinder(@NotNull Fragment fragment, int viewType) {
        this.fragment = fragment;
        this.viewType = viewType;
    }

    /** Returns true when the binder has shown the page's state itself. */
    public abstract boolean handleViewModel(@Nullable BaseVideoClipViewModel viewModel);

    @Nullable
    public KsAlbumVideoPlayerView getPlayerView() {
        return playerView;
    }

    public void setPlayerView(@Nullable KsAlbumVideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Nullable
    public VideoSelectView getSelectView() {
        return selectView;
    }

    public void setSelectView(@Nullable VideoSelectView selectView) {
        this.selectView = selectView;
    }

    @Nullable
    public CustomHorizontalScroller getScrollView() {
        return scrollView;
    }

    /** The scroller of the timeline strip; the same as getScrollView. */
    @Nullable
    public CustomHorizontalScroller getScroller() {
        return scrollView;
    }

    public void setScrollView(@Nullable CustomHorizontalScroller scrollView) {
        this.scrollView = scrollView;
    }

    @Nullable
    public ThumbnailDrawerView getTimelineView() {
        return timelineView;
    }

    public void setTimelineView(@Nullable ThumbnailDrawerView timelineView) {
        this.timelineView = timelineView;
    }

    @Nullable
    public ThumbnailDrawerView getThumbnailDrawerView() {
        return thumbnailDrawerView;
    }

    public void setThumbnailDrawerView(@Nullable ThumbnailDrawerView thumbnailDrawerView) {
        this.thumbnailDrawerView = thumbnailDrawerView;
    }

    @Nullable
    public ImageView getBackButton() {
        return backButton;
    }

    public void setBackButton(@Nullable ImageView backButton) {
        this.backButton = backButton;
    }

    public void setCloseButton(@Nullable ImageView closeButton) {
        this.closeButton = closeButton;
    }

    /** The page's confirm (ok) button. */
    @Nullable
    public ImageView getConfirmButton() {
        return okButton;
    }

    public void setVideoIndicator(@Nullable View videoIndicator) {
        this.videoIndicator = videoIndicator;
    }

    public void setDurationTextView(@Nullable TextView durationTextView) {
        this.durationTextView = durationTextView;
    }

    @Nullable
    public DragHandler getDragHandler() {
        return dragHandler;
    }

    @Nullable
    public View getCoverSeekBar() {
        return coverSeekBar;
    }

    // The clip pages' other views: play toggle, action button, the strip's content and cursor,
    // the multi-track strip, the hint and the selected-length text.
    @Nullable
    public View playButton;
    @Nullable
    public View actionView;
    @Nullable
    public View timeLineContentView;
    @Nullable
    public View cursorView;
    @Nullable
    public View multiTrackView;
    @Nullable
    public View hintView;
    @Nullable
    public TextView selectTimeTextView;

    @Nullable
    public View getPlayButton() {
        return playButton;
    }

    @Nullable
    public View getActionView() {
        return actionView;
    }

    /** The confirm view; the same as getConfirmButton. */
    @Nullable
    public View getConfirmView() {
        return okButton;
    }

    @Nullable
    public View getTimeLineContentView() {
        return timeLineContentView;
    }

    /** The timeline strip; the same as getTimelineView. */
    @Nullable
    public ThumbnailDrawerView getTimeLineView() {
        return timelineView;
    }

    /** The indicator at the strip's centre (the play position). */
    @Nullable
    public View getCenterIndicatorView() {
        return videoIndicator;
    }

    @Nullable
    public View getCursorView() {
        return cursorView;
    }

    @Nullable
    public TextView getDurationView() {
        return durationTextView;
    }

    @Nullable
    public View getHintView() {
        return hintView;
    }

    /** The strip's scroller; the same as getScrollView. */
    @Nullable
    public CustomHorizontalScroller getHorizontalScroller() {
        return scrollView;
    }

    @Nullable
    public TextView getSelectTimeTextView() {
        return selectTimeTextView;
    }
}
