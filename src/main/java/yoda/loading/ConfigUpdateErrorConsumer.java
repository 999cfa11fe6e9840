package yoda.loading;

import log.Logger2;
import ph2.g_2;

/**
 * Only logs. Configs cached before the failure are kept.
 */
public final class ConfigUpdateErrorConsumer<T> implements g_2<Throwable> {
    public static final ConfigUpdateErrorConsumer INSTANCE = new ConfigUpdateErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Logger2.INSTANCE.error(error);
    }
}
