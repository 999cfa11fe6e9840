/*
 * Reacts to integer player states from KwaiPlayer and updates the presenter's views and progress
 * ticker. States 3, 4, 6 and 7 are handled; any other value is ignored. These callbacks share
 * currentIndex, position, pendingAutoPlay, prepared and seekPosition with PageIndexConsumer and
 * ProgressUpdateConsumer.
 */
package app.preview2;

import android.view.View;
import util.MainThreadRunner;

import com.kwai.framework.player.core.KwaiPlayer;

public final class PlayerStateListener implements KwaiPlayer.IntCallback {
    public final ZenreVelPresenter presenter;

    public PlayerStateListener(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValue(int state) {
        switch (state) {
            case 3:
                // The animation is cancelled only when it is running, before the view is hidden.
                if (presenter.loadingView.isAnimating()) {
                    presenter.loadingView.cancelAnimation();
                }
                presenter.loadingView.setVisibility(View.GONE);
                presenter.playButton.setVisibility(View.GONE);
                presenter.errorCoverView.setVisibility(View.GONE);
                presenter.playPauseButton.setSelected(true);

                presenter.startProgressUpdates();
                // Pause when this item is not the current page.
                if (presenter.currentIndex != presenter.position) {
                    presenter.pause(false);
                } else if (presenter.pendingAutoPlay) {
                    // The prepared flag is read fresh from the player. Only when it is true are
                    // the seek position and the seek bar reset to the start.
                    presenter.prepared = presenter.player.isPrepared();
                    if (presenter.prepared) {
                        presenter.startProgressUpdates();
                        presenter.seekPosition = 0L;
                        // The seek bar is reset through MainThreadRunner, so it happens on the UI
                        // thread.
                        MainThreadRunner.runOnUiThread(new ProgressResetTask(presenter));
                    }
                    // The flag clears even when the player was not yet prepared.
                    presenter.pendingAutoPlay = false;
                }
                break;

            case 4:
                presenter.stopProgressUpdates();
                break;

            case 6:
                // State 6 puts the controls back at the start: play button shown, seek bar and
                // time at zero, and no more ticks.
                presenter.playButton.setVisibility(View.VISIBLE);
                presenter.playPauseButton.setSelected(false);
                presenter.seekBar.setProgress(0);
                presenter.timeView.setText(presenter.formatTime(0L));
                presenter.stopProgressUpdates();
                break;

            case 7:
                if (presenter.loadingView.isAnimating()) {
                    presenter.loadingView.cancelAnimation();
                }
                presenter.loadingView.setVisibility(View.GONE);
                // State 7 swaps the loading view for the error views and hides the play button.
                presenter.errorView.setVisibility(View.VISIBLE);
                presenter.errorCoverView.setVisibility(View.VISIBLE);
                presenter.playButton.setVisibility(View.GONE);
                break;
        }
    }
}
