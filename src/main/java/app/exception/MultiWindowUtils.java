/*
 * Helpers that report whether an activity is in multi-window mode and whether its window counts as
 * small by its proportions.
 */
package app.exception;

import android.app.Activity;

import app.startup2.LogOptFlag;
import util.DimensionUtils;

public final class MultiWindowUtils {
    public static final float MULTI_WINDOW_THRESHOLD;

    static {
        // A width gap of 100 dp, converted to pixels once when the class loads.
        MULTI_WINDOW_THRESHOLD = AppContext.dpToPx(100.0f);
    }

    public static boolean isInMultiWindow(Activity activity) {
        boolean result = false;
        if (activity != null) {
            try {
                // Any exception from the platform call is swallowed, and the result stays false.
                result = activity.isInMultiWindowMode();
            } catch (Throwable throwable) {
                if (LogOptFlag.logOptFlag != 0) {
                    throwable.printStackTrace();
                }
            }
        }
        return result;
    }

    public static boolean isSmallScreen(Activity activity) {
        int width = DimensionUtils.getWindowWidth(activity);
        // In multi-window mode, if the window is nearly as wide as the screen (gap under the
        // threshold), the screen height is used; otherwise the window width is used.
        int height = isInMultiWindow(activity) && DimensionUtils.getScreenWidth(activity) - width < MULTI_WINDOW_THRESHOLD ? DimensionUtils.getScreenHeight(activity) : width;
        // Returns true when that value divided by the window height is below 1.2. For example, a
        // 2000×1000 window outside multi-window gives 2.0 and false; a 1080×2000 window gives 0.54
        // and true.
        return (((float) height) / DimensionUtils.getWindowHeight(activity)) * 1.0f < 1.2f;
    }
}
