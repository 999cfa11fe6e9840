// Stands in for the monitor registry of the performance SDK (perfbase), which is not here: it
// keeps the monitor configs it is given; no monitor runs, since the SDK's monitors are not here.
package perfbase;

import android.content.Context;

import app.context.AppContextHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MonitorRegistry {
    public static final List<Object> CONFIGS = new CopyOnWriteArrayList<>();

    private MonitorRegistry() {
    }

    public static void register(Object config) {
        CONFIGS.add(config);
    }

    /** The context the monitors run in: the app's. */
    public static Context getContext() {
        return AppContextHolder.getAppContext();
    }
}
