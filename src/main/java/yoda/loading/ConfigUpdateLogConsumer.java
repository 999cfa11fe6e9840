package yoda.loading;

import log.Logger2;
import ph2.g_2;
import zh2.b2_2;

/**
 * Logs the config cache size as it is when this consumer runs.
 */
public final class ConfigUpdateLogConsumer<T> implements g_2<b2_2> {
    public static final ConfigUpdateLogConsumer INSTANCE = new ConfigUpdateLogConsumer();

    @Override
    public void accept(b2_2 unit) {
        Logger2.INSTANCE.log("Update loading config. [" + LoadingManager.getCachedConfigs(LoadingManager.instance).size() + "]");
    }
}
