/*
 * Gesture callbacks for the preview video of the clip screen. Down and tap events are only logged
 * and reported as handled; a long press marks the stub as waiting for a cover seek and, when the
 * player is not already playing, vibrates for 5 ms and starts playback from the cover.
 * VideoTouchListener later clears the mark and seeks back to the cover when the finger lifts.
 */
package app.album.clip;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.startup2.LogOptFlag;
import app.ui.scale.VibrationUtil;

import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.utility.KLogger;

public final class GestureCallbacks extends GestureDetector.SimpleOnGestureListener {
    public final VideoClipToLivePhotoViewStub stubView;

    public GestureCallbacks(VideoClipToLivePhotoViewStub stubView1) {
        this.stubView = stubView1;
    }

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipToLivePhotoViewStub", "onDown: event=ACTION_DOWN");
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipToLivePhotoViewStub", "onSingleTapConfirmed: event=ACTION_SINGLE_TAP");
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipToLivePhotoViewStub", "onSingleTapUp: event=ACTION_UP");
        }
        return true;
    }

    @Override
    public void onLongPress(final MotionEvent motionEvent) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipToLivePhotoViewStub", "onLongPress: event=LONG_PRESS");
        }
        final VideoClipToLivePhotoViewStub stubView = this.stubView;
        // Set even when the player is already playing, so the release still pauses the player and
        // returns to the cover.
        stubView.coverSeekPending = true;
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipToLivePhotoViewStub", "handleLongPressStart CALLED");
        }
        final KsAlbumVideoPlayerView playerView = stubView.viewBinder.getPlayerView();
        if (playerView != null && playerView.isPlaying()) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("VideoClipToLivePhotoViewStub", "handleLongPressStart: isPlaying, ignore event");
            }
        } else {
            // A null player view counts as not playing, so playback from the cover is still
            // requested.
            VibrationUtil.vibrate(5L);
            VideoClipToLivePhotoViewStub.playFromCover(stubView, 0L, 1, null);
        }
    }
}
