package yoda.loading;

import log.Logger2;
import ph2.g_2;

/**
 * Only logs. The in-memory resource cache is left as it is.
 */
public final class ResourceUpdateErrorConsumer<T> implements g_2<Throwable> {
    public static final ResourceUpdateErrorConsumer INSTANCE = new ResourceUpdateErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Logger2.INSTANCE.error(error);
    }
}
