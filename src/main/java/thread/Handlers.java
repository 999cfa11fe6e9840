package thread;

import android.os.Handler;

import reflect.Reflection;

/**
 * The main thread's system handler: the one the system posts the start of an activity, service or
 * receiver to (the ActivityThread's handler), so a message for it can be told from the app's own.
 */
public final class Handlers {

    private Handlers() {
    }

    /** The handler, or null where the platform's ActivityThread cannot be read. */
    public static Handler get() {
        try {
            Object activityThread = Class.forName("android.app.ActivityThread")
                    .getMethod("currentActivityThread").invoke(null);
            return activityThread == null ? null : (Handler) Reflection.getField(activityThread, "mH");
        } catch (Throwable t) {
            return null;
        }
    }
}
