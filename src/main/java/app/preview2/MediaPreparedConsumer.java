/*
 * Subscriber for the media-prepared subject. It ignores the emitted Boolean, so any emission makes
 * the presenter call resizeContainer.
 */
package app.preview2;

import io.reactivex.functions.Consumer;

public final class MediaPreparedConsumer implements Consumer {
    public final MediaContainerPresenter presenter;

    public MediaPreparedConsumer(MediaContainerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object element) {
        MediaContainerPresenter mediaContainerPresenter = presenter;
        mediaContainerPresenter.resizeContainer();
    }
}
