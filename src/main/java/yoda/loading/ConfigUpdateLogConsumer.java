/*
 * After a config update completes, logs how many loading configs are cached. The received Unit is
 * ignored, and INSTANCE carries no state.
 */
package yoda.loading;

import log.Logger2;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ConfigUpdateLogConsumer<T> implements Consumer<Unit> {
    public static final ConfigUpdateLogConsumer INSTANCE = new ConfigUpdateLogConsumer();

    @Override
    public void accept(Unit unit) {
        Logger2.INSTANCE.log("Update loading config. [" + LoadingManager.getCachedConfigs(LoadingManager.instance).size() + "]");
    }
}
