/*
 * Base for media cells of the grid: it adds slots for the thumbnail, masks, duration text, play
 * icon, name view, check mark and labels, and acts on a few of them. setDuration fills and sizes
 * the duration text, and togglePlayIcon chooses between the play icon and the duration.
 * adjustItemView sizes the cell and its thumbnail to the given height and styles the name view.
 * Layout-named setters write the same fields, so setMediaDuration, for example, supplies the view
 * that setDuration and togglePlayIcon act on.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util3.DateFormatter;

import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.kwai.library.widget.textview.SizeAdjustableTextView;

import album.report.AlbumInnerUtil;
import album.report.FontScaleHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsElveNorItemViewBinder extends AbsAlbumItemViewBinder {

    @Nullable public CompatImageView thumbnailView;
    @Nullable public View maskView;
    @Nullable public View coverView;
    @Nullable public TextView durationView;
    @Nullable public ImageView playIcon;
    @Nullable public SizeAdjustableTextView nameView;
    @Nullable public ImageView checkView;
    @Nullable public TextView labelView;

    public AbsElveNorItemViewBinder(@NotNull Fragment fragment, int resId) {
        super(fragment, resId);
    }

    public void setDuration(long duration) {
        if (null != durationView) {
            // Negative durations clear the text instead of being formatted; zero and above go
            // through DateFormatter, so -1 shows an empty label.
            durationView.setText(duration >= 0 ? DateFormatter.formatMinutesSeconds(duration) : "");
        }

        // Reset to 13sp, then scale down for the current font scale.
        if (durationView != null) {
            // Resetting to 13sp first means the scaling applies to a fixed base rather than to
            // whatever size the previous call left. getTextSize then reports that 13sp in pixels
            // for FontScaleHelper to scale, and the result is set in pixels.
            durationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            durationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontScaleHelper.INSTANCE.scaleDownForFont(durationView.getTextSize()));
        }
    }

    @Nullable
    public final CompatImageView getThumbnailView() {
        return thumbnailView;
    }

    public final void setThumbnailView(@Nullable CompatImageView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    @Nullable
    public final View getMaskView() {
        return maskView;
    }

    public final void setMaskView(@Nullable View maskView) {
        this.maskView = maskView;
    }

    @Nullable
    public final View getCoverView() {
        return coverView;
    }

    public final void setCoverView(@Nullable View coverView) {
        this.coverView = coverView;
    }

    @Nullable
    public final TextView getDurationView() {
        return durationView;
    }

    public final void setDurationView(@Nullable TextView durationView) {
        this.durationView = durationView;
    }

    @Nullable
    public final ImageView getPlayIcon() {
        return playIcon;
    }

    public final void setPlayIcon(@Nullable ImageView playIcon) {
        this.playIcon = playIcon;
    }

    @Nullable
    public final SizeAdjustableTextView getNameView() {
        return nameView;
    }

    public final void setNameView(@Nullable SizeAdjustableTextView nameView) {
        this.nameView = nameView;
    }

    @Nullable
    public final ImageView getCheckView() {
        return checkView;
    }

    public final void setLabelView(@Nullable TextView labelView) {
        this.labelView = labelView;
    }

    public void togglePlayIcon(boolean bIsVideo) {
        // Video cells show the play icon, set to the album_video_play drawable, and hide the
        // duration; other cells hide the icon and show the duration. Only the video branch sets
        // the drawable, so non-video cells keep whatever image the icon already had.
        if (bIsVideo) {
            if (playIcon != null) {
                playIcon.setImageResource(R.drawable.album_video_play);
            }
            if (playIcon != null) {
                playIcon.setVisibility(View.VISIBLE);
            }
            if (durationView != null) {
                durationView.setVisibility(View.GONE);
            }
        } else {
            if (playIcon != null) {
                playIcon.setVisibility(View.GONE);
            }
            if (durationView != null) {
                durationView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void adjustItemView(@NotNull View itemView, int height) {
        // Same sizing as the take-photo cell: existing params are edited in place to keep their
        // type, and a view with none gets new MATCH_PARENT by height params.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams == null) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
        }
        // The thumbnail then gets full width and the same height, for example 240 for a 240 cell,
        // but only if it already has params; a thumbnail without them is left as is.
        layoutParams = thumbnailView != null ? thumbnailView.getLayoutParams() : null;
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        layoutParams = thumbnailView != null ? thumbnailView.getLayoutParams() : null;

        if (layoutParams != null) {
            layoutParams.height = height;
        }

        // Every call also resets the name view's typeface from AlbumInnerUtil and turns on size
        // adjusting, so the view is styled wherever adjustItemView runs.
        if (nameView != null) {
            nameView.setTypeface(AlbumInnerUtil.INSTANCE.getTypeface());
        }
        if (nameView != null) {
            nameView.setTextSizeAdjustable(true);
        }
    }

    // The default cell's slots, under the names its layout gives them.
    @Nullable public View unableSelectMask;
    @Nullable public View selectedMask;
    @Nullable public View mediaPickNumArea;
    @Nullable public ImageView bottomRightTag;
    @Nullable public LinearLayout livePControlContainer;
    @Nullable public ImageView livePControlIcon;
    @Nullable public TextView livePControlTitle;

    /**
     * Writes thumbnailView, so adjustItemView sizes whatever preview the layout passes here.
     */
    public final void setMediaPreview(@Nullable CompatImageView view) { thumbnailView = view; }
    public final void setMediaDuration(@Nullable TextView view) { durationView = view; }
    /**
     * Stores a SizeAdjustableTextView in nameView, which adjustItemView restyles on each call.
     */
    public final void setMediaPickNum(@Nullable SizeAdjustableTextView view) { nameView = view; }
    /**
     * Writes labelView, the same slot setLabelView fills.
     */
    public final void setTopLeftDes(@Nullable TextView view) { labelView = view; }
    public final void setUnableSelectMask(@Nullable View view) { unableSelectMask = view; }
    public final void setSelectedMask(@Nullable View view) { selectedMask = view; }
    public final void setMediaPickNumArea(@Nullable View view) { mediaPickNumArea = view; }
    public final void setBottomRightTag(@Nullable ImageView view) { bottomRightTag = view; }
    public final void setLivePControlContainer(@Nullable LinearLayout view) { livePControlContainer = view; }
    public final void setLivePControlIcon(@Nullable ImageView view) { livePControlIcon = view; }
    public final void setLivePControlTitle(@Nullable TextView view) { livePControlTitle = view; }
}
