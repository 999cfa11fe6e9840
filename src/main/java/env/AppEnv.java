package env;

import android.content.Context;

import com.velbeno.image.callercontext.CallerContext;

import app.context.AppContextHolder;

/**
 * The app's environment: its context, version and whether this is a debug build, and the caller
 * context its image loads are tagged with.
 */
public final class AppEnv {
    public static String VERSION = AppContextHolder.VERSION;

    private static final CallerContext CALLER_CONTEXT = CallerContext.newBuilder().setBiz(":ks-components:valmedex-base").build();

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

    public static boolean isPro() {
        return AppContextHolder.getFlavor().isPro();
    }

    /** The caller context of the app's image requests. */
    public static CallerContext getCallerContext() {
        return CALLER_CONTEXT;
    }
}
