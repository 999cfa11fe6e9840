package util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Activity state checks and the main-thread handler.
 */
public final class ActivityUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ActivityUtil() {
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** True when there is no activity or it can no longer show anything. */
    public static boolean isUnavailable(Activity activity) {
        return activity == null || isFinishingOrDestroyed(activity);
    }
}
