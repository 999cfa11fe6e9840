/*
 * Consumer that ignores the value it is given and starts playback on the presenter for each
 * emission.
 */
package app.preview2;

import io.reactivex.functions.Consumer;

public final class PlayTimeConsumer implements Consumer {
    public final ZenreVelPresenter presenter;

    public PlayTimeConsumer(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object element) {
        ZenreVelPresenter zenreVelPresenter = presenter;
        zenreVelPresenter.startPlay();
    }
}
