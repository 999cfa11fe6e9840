package yoda.loading;

import log.Logger2;
import ph2.g_2;
import zh2.b2_2;

/**
 * Logs the sizes of both caches as they are when this runs, not a snapshot taken at load time.
 */
public final class CacheAddLogConsumer<T> implements g_2<b2_2> {
    public static final CacheAddLogConsumer INSTANCE = new CacheAddLogConsumer();

    @Override
    public void accept(b2_2 unit) {
        Logger2.INSTANCE.log("Add loading info to cache. [config: " + LoadingManager.getCachedConfigs(LoadingManager.instance).size() + " res: " + LoadingManager.getCachedResources(LoadingManager.instance).size() + "]");
    }
}
