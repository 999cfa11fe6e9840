package app.preview2;

public final class ControlsHideTask implements Runnable {
    public final ZenreVelPresenter presenter;

    public ControlsHideTask(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Hides (8 is View.GONE) only while playing and prepared. Otherwise visibility is left
     * unchanged.
     */
    @Override
    public final void run() {
        if (presenter.player.isPlaying() && presenter.prepared) {
            presenter.controlsView.setVisibility(8);
            presenter.playButton.setVisibility(8);
            presenter.bottomBar.setVisibility(8);
        }
    }
}
