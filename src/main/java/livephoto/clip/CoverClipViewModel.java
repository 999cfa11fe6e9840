package livephoto.clip;

import android.widget.TextView;

import com.kwai.video_clip.ui.VideoClipFragment;
import com.kwai.video_clip.viewbinder.AbsVideoClipFragmentViewBinder;
import com.kwai.video_clip.widget.DragHandler;
import com.velbeno.gifshow.models.AlbumMedia;

import java.util.Locale;

import app.ui.scale.ThumbnailScale;
import oi1.BaseVideoClipViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The live-photo clip page's clip range over the binder's views: the drag handles over the
 * timeline strip pick the part of the video that becomes the live photo; the range goes back to
 * the clip media in ms and the duration text shows its length.
 */
public final class CoverClipViewModel implements DragHandler.OnDragHandlerListener {

    @Nullable
    public final BaseVideoClipViewModel clipViewModel;
    @NotNull
    public final VideoClipFragment fragment;
    @Nullable
    public final AbsVideoClipFragmentViewBinder viewBinder;

    /** The range's ends on the strip, in px. */
    public double left;
    public double right;

    public CoverClipViewModel(@Nullable BaseVideoClipViewModel clipViewModel, @NotNull VideoClipFragment fragment,
            @Nullable AbsVideoClipFragmentViewBinder viewBinder) {
        this.clipViewModel = clipViewModel;
        this.fragment = fragment;
        this.viewBinder = viewBinder;
        AlbumMedia media = clipViewModel != null ? clipViewModel.getClipMedia() : null;
        DragHandler handler = viewBinder != null ? viewBinder.getDragHandler() : null;
        // Without media or handles there is no range to drive.
        if (media == null || handler == null) {
            return;
        }
        handler.setOnDragHandlerListener(this);
        handler.bindVideo(media, viewBinder.getScrollView(), viewBinder.getTimelineView(),
                clipViewModel.getClipStart(), clipViewModel.getClipDuration(), ThumbnailScale.thumbnailScaleLarge);
    }

    @Override
    public void onRangeInit(double left, double right) {
        this.left = left;
        this.right = right;
        applyRange();
    }

    @Override
    public void onLeftMoved(double left) {
        this.left = left;
        applyRange();
    }

    @Override
    public void onRightMoved(double right) {
        this.right = right;
        applyRange();
    }

    /** Writes the range to the clip media (ms) and shows its length in seconds, e.g. 3.0s. */
    public void applyRange() {
        AlbumMedia media = clipViewModel != null ? clipViewModel.getClipMedia() : null;
        DragHandler handler = viewBinder != null ? viewBinder.getDragHandler() : null;
        if (media == null || handler == null) {
            return;
        }
        media.mClipStart = Math.round(handler.toSeconds(left) * 1000);
        media.mClipDuration = Math.round(handler.toSeconds(right - left) * 1000);
        TextView durationView = viewBinder.getDurationView();
        if (durationView != null) {
            durationView.setText(String.format(Locale.US, "%.1fs", media.mClipDuration / 1000.0));
        }
    }
}
