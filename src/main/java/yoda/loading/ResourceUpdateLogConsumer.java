package yoda.loading;

import log.Logger2;
import ph2.g_2;
import zh2.b2_2;

/**
 * Logs the resource cache size as it is when this consumer runs.
 */
public final class ResourceUpdateLogConsumer<T> implements g_2<b2_2> {
    public static final ResourceUpdateLogConsumer INSTANCE = new ResourceUpdateLogConsumer();

    @Override
    public void accept(b2_2 unit) {
        Logger2.INSTANCE.log("Update loading resource. [" + LoadingManager.getCachedResources(LoadingManager.instance).size() + "]");
    }
}
