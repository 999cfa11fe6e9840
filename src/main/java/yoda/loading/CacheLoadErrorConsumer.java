/*
 * Error handler for cache loading that only logs the throwable through Logger2; the shared
 * INSTANCE holds no state.
 */
package yoda.loading;

import log.Logger2;
import io.reactivex.functions.Consumer;

public final class CacheLoadErrorConsumer<T> implements Consumer<Throwable> {
    public static final CacheLoadErrorConsumer INSTANCE = new CacheLoadErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Logger2.INSTANCE.error(error);
    }
}
