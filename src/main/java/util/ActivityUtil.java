package util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velbeno.utility.SystemUtil;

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

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** True in the app's main process. */
    public static boolean isMainProcess(Context context) {
        return SystemUtil.isMainProcess(context);
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** False for a null context or an activity that is finishing or destroyed. */
    public static boolean isValid(Context context) {
        if (context instanceof Activity) {
            return !isFinishingOrDestroyed((Activity) context);
        }
        return context != null;
    }

    /** True when there is no activity or it can no longer show anything. */
    public static boolean isUnavailable(Activity activity) {
        return activity == null || isFinishingOrDestroyed(activity);
    }
}
