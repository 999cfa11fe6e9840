/*
 * Click handler for a video preview's play button. Unless the interceptor claims the click for the
 * current preview state, a bound item (bindState 2) toggles playback, records whether the user
 * paused, and notifies any playback listener. An unbound item only records a pending click and
 * shows the play button.
 */
package app.livephoto.preview;

import android.view.View;

import com.velbeno.gifshow.album.widget.preview.VideoPreviewItem;
import com.velbeno.utility.KLogger;

import previewmodel.PlaybackListener;
import app.preview.PreviewState;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final VideoPreviewItem item;

    public VideoPlayClickListener(VideoPreviewItem videoPreviewItem) {
        this.item = videoPreviewItem;
    }

    @Override
    public final void onClick(View view) {
        VideoPreviewItem videoPreviewItem = this.item;
        PreviewState previewState = videoPreviewItem.previewState;
        // A null preview state skips the interceptor check, so the click is handled.
        if (previewState == null || !videoPreviewItem.interceptor.shouldIntercept(previewState)) {
            int bindState = videoPreviewItem.bindState;
            boolean z = false;
            // any state other than 2 means the item is not bound
            if (bindState != 2) {
                KLogger.info("VideoSdkPlayerPreviewItem", "onClickPlayBtn: is unbinded, ignore this click .");
                videoPreviewItem.pendingClick = true;
                if (videoPreviewItem.playerView != null) {
                    PreviewState currentState = videoPreviewItem.previewState;
                    // The button is marked playable only when a preview state exists and reports
                    // isPlayable; z supplies the false case.
                    boolean playable = currentState instanceof PreviewState && currentState.isPlayable() ? true : z;
                    videoPreviewItem.playerView.showPlayButton(true, playable);
                }
            } else {
                KLogger.info("VideoSdkPlayerPreviewItem", "onClickPlayBtn: ");
                if (videoPreviewItem.playerView.isPlaying()) {
                    // userPaused records whether this click paused playback, and is set before the
                    // pause or start call.
                    videoPreviewItem.userPaused = true;
                    videoPreviewItem.pausePlayback();
                } else {
                    videoPreviewItem.userPaused = false;
                    videoPreviewItem.startPlayback();
                }
                PlaybackListener playbackListener = videoPreviewItem.playbackListener;
                if (playbackListener != null) {
                    playbackListener.onPlayButtonClicked(videoPreviewItem);
                }
            }
        }
    }
}
