/*
 * Reads string resources through the application context held by AppContextHolder, so callers need
 * no Context of their own.
 */
package util;

import app.context.AppContextHolder;

/** The app's resources. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static String getString(int resId) {
        return AppContextHolder.getAppContext().getString(resId);
    }
}
