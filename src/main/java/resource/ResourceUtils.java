/*
 * Static shortcuts that read strings, colors and dimensions from the context that AppContextHolder
 * returns, fetched anew on each call.
 */
package resource;

import android.content.Context;

import app.context.AppContextHolder;
import util.DimensionUtils;

/**
 * The application's resources.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    /**
     * Same result as getString(resId), under a second name for the one-argument call.
     */
    public static String string(int resId) {
        return getString(resId);
    }

    public static int getColor(int resId) {
        return getContext().getColor(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * Converts dp to pixels through DimensionUtils, using the same held context.
     */
    public static int dip2px(float dp) {
        return DimensionUtils.dpToPx(getContext(), dp);
    }
}
