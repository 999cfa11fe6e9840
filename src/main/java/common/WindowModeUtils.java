package common;

import android.app.Activity;

/** The window mode an activity is in. */
public final class WindowModeUtils {
    private WindowModeUtils() {
    }

    public static boolean isMultiWindow(Activity activity) {
        return activity != null && activity.isInMultiWindowMode();
    }
}
