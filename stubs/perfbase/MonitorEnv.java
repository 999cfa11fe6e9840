// Stands in for the performance SDK's (perfbase) environment: whether its monitors may run in this
// process. The SDK is not here; its monitors run wherever the app has been started.
package perfbase;

import app.context.AppContextHolder;

public final class MonitorEnv {

    private MonitorEnv() {
    }

    public static boolean isEnabled() {
        return AppContextHolder.getApplication() != null;
    }
}
