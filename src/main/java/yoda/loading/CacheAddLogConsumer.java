/*
 * Logs the sizes of the config and resource caches after loading info has been added. It ignores
 * the Unit it receives, and the shared INSTANCE holds no state.
 */
package yoda.loading;

import log.Logger2;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class CacheAddLogConsumer<T> implements Consumer<Unit> {
    public static final CacheAddLogConsumer INSTANCE = new CacheAddLogConsumer();

    @Override
    public void accept(Unit unit) {
        Logger2.INSTANCE.log("Add loading info to cache. [config: " + LoadingManager.getCachedConfigs(LoadingManager.instance).size() + " res: " + LoadingManager.getCachedResources(LoadingManager.instance).size() + "]");
    }
}
