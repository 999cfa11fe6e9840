package yoda.loading;

import io.reactivex.functions.Consumer;
import log.Logger2;

/**
 * Only logs: the built-in loading that failed to set up is not shown.
 */
public final class DefaultErrorConsumer implements Consumer<Throwable> {
    public static final DefaultErrorConsumer INSTANCE = new DefaultErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Logger2.INSTANCE.error(error);
    }
}
