package device;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.context.AppContextHolder;

/**
 * Screen size in pixels for large screens (see DeviceUtils.isLargeScreen), read from the app's
 * current display metrics.
 */
public final class LargeScreenInfo {
    private LargeScreenInfo() {
    }

    public static int screenWidth() {
        return metrics().widthPixels;
    }

    public static int screenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        Context context = AppContextHolder.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }
}
