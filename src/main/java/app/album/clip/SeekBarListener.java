/*
 * Connects the cover seek bar to the clip view stub. While the thumb is dragged the enclosing
 * horizontal scroll view is told not to intercept touches, so the drag is not taken over as a
 * scroll. Each progress change becomes a pixel offset and a time on the stub, then the player
 * seeks there, the cover bitmap is refreshed with no delay and the cover bubble is moved.
 */
package app.album.clip;

import android.widget.HorizontalScrollView;

import app.startup2.LogOptFlag;

import com.velbeno.gifshow.widget.EditCoverSeekBar;
import com.velbeno.utility.KLogger;

public final class SeekBarListener implements EditCoverSeekBar.OnCoverChangeListener {
    public final VideoClipToLivePhotoViewStub stubView;

    public SeekBarListener(VideoClipToLivePhotoViewStub stubView1) {
        stubView = stubView1;
    }

    @Override
    public void onChangeStart(final EditCoverSeekBar editCoverSeekBar) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipToLivePhotoViewStub", "onChangeStart");
        }
        final HorizontalScrollView l = stubView.viewBinder.getScrollView();
        if (l != null) {
            // Paired with the false call in onChangeEnd, which lets the scroll view intercept
            // touches again.
            l.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onChangeEnd(final EditCoverSeekBar editCoverSeekBar,
                            final float n) {
        if (LogOptFlag.logOptFlag != 0) {
            final StringBuilder sb = new StringBuilder();
            sb.append("onChangeEnd: progress = ");
            sb.append(n);
            KLogger.debug("VideoClipToLivePhotoViewStub", sb.toString());
        }
        final HorizontalScrollView l = stubView.viewBinder.getScrollView();
        if (l != null) {
            l.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onProgressChanged(final EditCoverSeekBar editCoverSeekBar, final float n) {
        final int thumbRectWidth = editCoverSeekBar.getThumbRectWidth();
        final VideoClipToLivePhotoViewStub videoClipToLivePhotoViewStub = this.stubView;
        // The thumb travels over the timeline width minus its own width: with a 1000 px timeline,
        // a 100 px thumb and progress 0.5 the cover edge sits at 450 px.
        videoClipToLivePhotoViewStub.coverLeft = n * (videoClipToLivePhotoViewStub.timelineWidth - thumbRectWidth);
        videoClipToLivePhotoViewStub.coverTime = videoClipToLivePhotoViewStub.pixelToTime(videoClipToLivePhotoViewStub.coverLeft);
        if (LogOptFlag.logOptFlag != 0) {
            final StringBuilder sb = new StringBuilder();
            sb.append("onProgressChanged: progress=");
            sb.append(n);
            sb.append(", coverLeft=");
            sb.append(this.stubView.coverLeft);
            sb.append(", coverTime=");
            sb.append(this.stubView.coverTime);
            sb.append(", mRightDragHandlerMax=");
            sb.append(this.stubView.timelineWidth);
            sb.append(", thumbRectWidth=");
            sb.append(thumbRectWidth);
            KLogger.debug("VideoClipToLivePhotoViewStub", sb.toString());
        }
        this.stubView.seekToCover();
        this.stubView.updateCoverBitmapDelayed(0L);
        final VideoClipToLivePhotoViewStub stubView = this.stubView;
        // The bubble is placed at the screen x converted from the cover's left edge.
        stubView.adjustCoverBubblePosition(stubView.getScrollViewXOnScreen((float) stubView.coverLeft));
    }
}
