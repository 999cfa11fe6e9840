/*
 * Lifecycle event consumer that calls requestIfNeeded on the offline package handler only when the
 * event type is ON_START and DeviceInfoUtils reports a network connection. Other events, and
 * starts without a network, are ignored.
 */
package offline;

import appconfig.AppConfigHolder;
import util.DeviceInfoUtils;
import event.EventType;
import io.reactivex.functions.Consumer;
import java.util.Objects;

public final class StartLifecycleListener<T> implements Consumer<T> {
    @Override
    public void accept(T t) {
        EventType it = (EventType) t;

        boolean cond = Objects.equals(it.getType(), "ON_START");
        if (cond) {
            cond = DeviceInfoUtils.isNetworkConnected(AppConfigHolder.INSTANCE.getAppContext());
            if (cond) {
                this.handler.requestIfNeeded();
            }
        }
    }

    public final OfflinePackageHandler handler;
    public StartLifecycleListener(OfflinePackageHandler handler) {
        this.handler = handler;
    }
}
