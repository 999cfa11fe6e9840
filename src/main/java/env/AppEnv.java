package env;

import android.content.Context;

import app.context.AppContextHolder;

/**
 * The app's environment: its context, version and whether this is a debug build.
 */
public final class AppEnv {
    public static String VERSION = AppContextHolder.VERSION;

    private AppEnv() {
    }

    public static Context get() {
        return AppContextHolder.getContext();
    }

    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    public static boolean isDebug() {
        return AppContextHolder.isDebug();
    }
}
