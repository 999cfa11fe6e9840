package yoda.loading;

import log.Logger2;
import ph2.g_2;

/**
 * Only logs. Whatever the load had already cached stays in place.
 */
public final class CacheLoadErrorConsumer<T> implements g_2<Throwable> {
    public static final CacheLoadErrorConsumer INSTANCE = new CacheLoadErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Logger2.INSTANCE.error(error);
    }
}
