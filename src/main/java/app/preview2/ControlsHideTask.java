/*
 * Runnable that hides the preview overlay of a ZenreVelPresenter: its controls, play button and
 * bottom bar go to GONE together. It reads the player and the prepared flag when it runs, not when
 * it is created.
 */
package app.preview2;

import android.view.View;

public final class ControlsHideTask implements Runnable {
    public final ZenreVelPresenter presenter;

    public ControlsHideTask(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Hides (View.GONE) only while playing and prepared. Otherwise visibility is left
     * unchanged.
     */
    @Override
    public final void run() {
        if (presenter.player.isPlaying() && presenter.prepared) {
            presenter.controlsView.setVisibility(View.GONE);
            presenter.playButton.setVisibility(View.GONE);
            presenter.bottomBar.setVisibility(View.GONE);
        }
    }
}
