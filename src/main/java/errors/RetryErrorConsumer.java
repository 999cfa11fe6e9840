package errors;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.functions.Consumer;

/** A request of the presenter failed: the error goes to the handler the caller gave. */
public final class RetryErrorConsumer implements Consumer<Throwable> {
    public final int index;
    public final PresenterV2 presenter;
    public final Consumer<Throwable> handler;

    public RetryErrorConsumer(int index, PresenterV2 presenter, Consumer<Throwable> handler) {
        this.index = index;
        this.presenter = presenter;
        this.handler = handler;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        handler.accept(e);
    }
}
