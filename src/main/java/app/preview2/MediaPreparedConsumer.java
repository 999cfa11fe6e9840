package app.preview2;

import ph2.g_2;

public final class MediaPreparedConsumer implements g_2 {
    public final MediaContainerPresenter presenter;

    public MediaPreparedConsumer(MediaContainerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The emitted value is ignored. Each emission retries the resize, which still returns early
     * while the size is zero.
     */
    @Override
    public final void accept(Object element) {
        MediaContainerPresenter mediaContainerPresenter = presenter;
        mediaContainerPresenter.resizeContainer();
    }
}
