/*
 * Tears down the live-photo item's player view in a fixed order: autoplay off, playback stopped
 * through the player controller, then the view released. The callable returns true once these
 * steps have run.
 */
package app.livephoto.preview;

import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.LivePhotoSdkPlayerPreviewItem;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;

import java.util.concurrent.Callable;

public final class LivePhotoResetCallable implements Callable {
    public final LivePhotoSdkPlayerPreviewItem item;

    public LivePhotoResetCallable(LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem) {
        this.item = livePhotoSdkPlayerPreviewItem;
    }

    @Override
    public final Object call() {
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        KsAlbumVideoPlayerView playerView = livePhotoSdkPlayerPreviewItem.playerView;
        if (playerView != null) {
            playerView.setAutoPlay(false);
        }
        // playerView is read again before each step, and each step is skipped when the field is
        // null at that moment.
        playerView = livePhotoSdkPlayerPreviewItem.playerView;
        if (playerView != null) {
            VideoPlayerController playerController = playerView.getPlayerController();
            if (playerController != null) {
                playerController.stopPlayback("LivePhotoSdkPlayerPreviewItem", null);
            }
        }
        playerView = livePhotoSdkPlayerPreviewItem.playerView;
        if (playerView != null) {
            playerView.release();
        }
        return Boolean.valueOf(true);
    }
}
