/*
 * Click listener bound to one player view; the clicked view argument is unused, and the held
 * view's isPlaying state alone picks play or pause.
 */
package app.livephoto.preview;

import android.view.View;

import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final KsAlbumVideoPlayerView playerView;

    public VideoPlayerClickListener(KsAlbumVideoPlayerView ksAlbumVideoPlayerView) {
        this.playerView = ksAlbumVideoPlayerView;
    }

    @Override
    public final void onClick(View view) {
        KsAlbumVideoPlayerView playerView = this.playerView;
        // toggles between playing and paused
        if (playerView.isPlaying()) {
            playerView.pause();
        } else {
            playerView.play();
        }
    }
}
