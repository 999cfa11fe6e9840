/*
 * Receives page-index updates and stores them as currentIndex. If an auto play is pending, this
 * item is now the current page and the player is paused, playback starts and the flag clears.
 * Otherwise the play button is shown and the play/pause button deselected.
 */
package app.preview2;

import android.view.View;
import io.reactivex.functions.Consumer;

public final class PageIndexConsumer implements Consumer {
    public final ZenreVelPresenter presenter;

    public PageIndexConsumer(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object element) {
        ZenreVelPresenter zenreVelPresenter = presenter;
        Integer it = (Integer) element;
        zenreVelPresenter.currentIndex = it;
        // Resume a pending auto play once this item becomes the current page.
        if (presenter.pendingAutoPlay && presenter.currentIndex == presenter.position
                && presenter.player.isPaused()) {
            presenter.startPlay();
            presenter.pendingAutoPlay = false;
        } else {
            // This branch also runs when this item is current but nothing is pending.
            presenter.playButton.setVisibility(View.VISIBLE);
            presenter.playPauseButton.setSelected(false);
        }
    }
}
