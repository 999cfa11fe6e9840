package util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velbeno.utility.SystemUtil;

import kotlin.jvm.functions.Function0;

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

    /** Runs the block on the main thread, after the current main-thread work. */
    public static void register(Function0<?> block) {
        mainHandler.post(block::invoke);
    }

    /** True in the app's main process. */
    public static boolean isMainProcess(Context context) {
        return SystemUtil.isMainProcess(context);
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** True when the activity exists and is neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return !isUnavailable(activity);
    }

    /** True when the context is not an activity, or is an activity that is still alive. */
    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        return !(context instanceof Activity) || isAlive((Activity) context);
    }

    /** True when there is no activity or it can no longer show anything. */
    public static boolean isUnavailable(Activity activity) {
        return activity == null || isFinishingOrDestroyed(activity);
    }
}
