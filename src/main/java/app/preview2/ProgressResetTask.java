/*
 * Runnable that sets the presenter's seek bar back to 0. It is posted to the UI thread.
 */
package app.preview2;

public final class ProgressResetTask implements Runnable {
    public final ZenreVelPresenter presenter;

    public ProgressResetTask(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.seekBar.setProgress(0);
    }
}
