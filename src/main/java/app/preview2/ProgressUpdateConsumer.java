/*
 * Runs on each progress tick. It reads the player position and passes it to updateProgress,
 * skipping the tick while the duration is 0. A position of 0 clears any pending seek.
 */
package app.preview2;

import io.reactivex.functions.Consumer;

public final class ProgressUpdateConsumer implements Consumer {
    public final ZenreVelPresenter presenter;

    public ProgressUpdateConsumer(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object element) {
        long currentPosition = presenter.player.getCurrentPosition();
        if (presenter.player.getDuration() != 0L) {
            if (currentPosition == 0L) presenter.seekPosition = -1L;
            long seekTime = presenter.seekPosition;
            // Shows the seek position until the player is within 100 ms past it.
            if (seekTime < 0L || 100L + seekTime <= currentPosition) presenter.seekPosition = -1L;
            else currentPosition = seekTime;
            presenter.updateProgress(currentPosition);
        }
    }
}
