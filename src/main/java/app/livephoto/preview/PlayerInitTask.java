/*
 * Prepares the player for a video preview item. On the item's first pass it resets the shared
 * video player helper. It then re-inits a released player view, applies the item's loop setting
 * and attaches a VideoPreviewStartListener under the VideoSdkPlayerPreviewItem key.
 */
package app.livephoto.preview;

import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;
import com.velbeno.gifshow.album.widget.preview.VideoPreviewItem;
import com.velbeno.gifshow.album.widget.preview.VideoPreviewStartListener;

import albumsdk.AlbumEventTracker;

import album2.VideoPlayerHelper;

import app.util3.ErrorLogger;

public final class PlayerInitTask implements Runnable {
    public final VideoPreviewItem holder;

    @Override
    public final void run() {
        VideoPreviewItem videoPreviewItem = this.holder;
        // One-time player helper setup for this item
        if (!videoPreviewItem.state.initialized) {
            VideoPlayerHelper videoPlayerHelper = AlbumEventTracker.instance.getVideoPlayer();
            videoPlayerHelper.releasePlayer();
            videoPlayerHelper.preparePlayer();
            videoPreviewItem.state.initialized = true;
        }
        // Exceptions from the player calls are caught and logged rather than thrown; the helper
        // reset above sits outside this try.
        try {
            if (videoPreviewItem.playerView.isReleased()) {
                videoPreviewItem.playerView.init();
            }
            videoPreviewItem.playerView.setLoop(videoPreviewItem.loop);
            VideoPlayerController playerController = videoPreviewItem.playerView.getPlayerController();
            // A null controller skips registration silently, with no error report.
            if (playerController != null) {
                playerController.addEventListener("VideoSdkPlayerPreviewItem", new VideoPreviewStartListener(videoPreviewItem));
            }
        } catch (Exception e) {
            ErrorLogger.logThrowable(e);
        }
    }

    public PlayerInitTask(VideoPreviewItem videoPreviewItem) {
        this.holder = videoPreviewItem;
    }
}
