/*
 * Touch listener on the preview video that passes every event to the gesture detector and then
 * finishes a long press. On finger up or cancel, if a long press left a cover seek pending, it
 * pauses the player when playing and seeks back to the cover, then clears the pending flag.
 */
package app.album.clip;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.startup2.LogOptFlag;

import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.utility.KLogger;

public final class VideoTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public final VideoClipToLivePhotoViewStub stubView;

    public VideoTouchListener(final GestureDetector gestureDetector, VideoClipToLivePhotoViewStub stubView1) {
        this.gestureDetector = gestureDetector;
        stubView = stubView1;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The detector's return value is ignored; whether the event is consumed depends only on
        // its action.
        this.gestureDetector.onTouchEvent(motionEvent);
        final boolean b = motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL;
        if (b) {
            if (LogOptFlag.logOptFlag != 0) {
                final StringBuilder sb = new StringBuilder();
                sb.append("onTouch: event=ACTION_UP or ACTION_CANCEL, isLongPressing=");
                sb.append(stubView.coverSeekPending);
                KLogger.debug("VideoClipToLivePhotoViewStub", sb.toString());
            }
            final VideoClipToLivePhotoViewStub videoClipToLivePhotoViewStub = stubView;
            // Only GestureCallbacks.onLongPress sets this flag.
            if (videoClipToLivePhotoViewStub.coverSeekPending) {
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug("VideoClipToLivePhotoViewStub", "handleLongPressEnd CALLED");
                }
                final KsAlbumVideoPlayerView playerView = videoClipToLivePhotoViewStub.viewBinder.getPlayerView();
                if (playerView != null && playerView.isPlaying()) {
                    if (LogOptFlag.logOptFlag != 0) {
                        KLogger.debug("VideoClipToLivePhotoViewStub", "handleLongPressEnd: isPlaying, pause player");
                    }
                    videoClipToLivePhotoViewStub.pausePlayer();
                }
                videoClipToLivePhotoViewStub.seekToCover();
            }
            // Cleared even when no seek was pending, so the next gesture starts without it.
            this.stubView.coverSeekPending = false;
        }
        // Up and cancel are reported as not handled; every other event is consumed.
        return !b;
    }
}
