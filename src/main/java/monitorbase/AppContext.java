package monitorbase;

import android.app.Application;

/**
 * The application the performance monitors were set up with (see monitor.BaseMonitor#init).
 */
public final class AppContext {
    private static volatile Application application;

    private AppContext() {
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        if (app != null) {
            application = app;
        }
    }
}
