package app.preview2;

import ph2.g_2;

public final class PlayTimeConsumer implements g_2 {
    public final ZenreVelPresenter presenter;

    public PlayTimeConsumer(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every emission starts playback; the element value is ignored.
     */
    @Override
    public final void accept(Object element) {
        ZenreVelPresenter zenreVelPresenter = presenter;
        zenreVelPresenter.startPlay();
    }
}
