/*
 * Player completion callback that forwards every completion to the presenter's onPlayCompleted and
 * does nothing more itself.
 */
package app.preview2;

import com.kwai.video.player.IMediaPlayer;

public final class PlaybackCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final ZenreVelPresenter presenter;

    public PlaybackCompletionListener(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        presenter.onPlayCompleted();
    }
}
