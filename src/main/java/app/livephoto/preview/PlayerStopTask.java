/*
 * Shuts down a player view in three steps: it hides the player, detaches the callbacks under the
 * VideoSdkPlayerPreviewItem key, then releases it. A null player makes run a no-op.
 */
package app.livephoto.preview;

import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;

public final class PlayerStopTask implements Runnable {
    public final KsAlbumVideoPlayerView player;

    @Override
    public final void run() {
        KsAlbumVideoPlayerView player = this.player;
        // The view reference is fixed at construction and may be null.
        if (player != null) {
            player.setPlayerVisible(false);
            VideoPlayerController playerController = player.getPlayerController();
            if (playerController != null) {
                // A null listener detaches the preview callbacks before release
                playerController.addEventListener("VideoSdkPlayerPreviewItem", null);
            }
            player.release();
        }
    }

    public PlayerStopTask(KsAlbumVideoPlayerView player) {
        this.player = player;
    }
}
