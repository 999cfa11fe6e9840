package app.video.quality;

import com.kwai.video.player.IMediaPlayer;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import app.exception.PostApi;

/**
 * Marks the cover video's source prepared; a view that already wants to play (and is on screen)
 * starts right away, otherwise startPreview starts it later.
 */
public final class CoverPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final PostCoverVideoView view;

    public CoverPreparedListener(PostCoverVideoView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        PostApi.getInstance().log("CoverVideoView", "onPrepared() called with: mp = " + mp);
        view.sourcePrepared = true;
        view.playWhenReady = true;
        if (view.playing && view.isAttachedToWindow() && view.player != null) {
            view.player.start();
        }
    }
}
