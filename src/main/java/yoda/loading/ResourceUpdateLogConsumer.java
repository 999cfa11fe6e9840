/*
 * Logs the number of cached loading resources once a resource update finishes; the Unit argument
 * is ignored and INSTANCE is stateless.
 */
package yoda.loading;

import log.Logger2;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ResourceUpdateLogConsumer<T> implements Consumer<Unit> {
    public static final ResourceUpdateLogConsumer INSTANCE = new ResourceUpdateLogConsumer();

    @Override
    public void accept(Unit unit) {
        Logger2.INSTANCE.log("Update loading resource. [" + LoadingManager.getCachedResources(LoadingManager.instance).size() + "]");
    }
}
