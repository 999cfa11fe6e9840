package emotion2;

import app.context.AppContextHolder;

import android.content.Context;

/**
 * 全局应用上下文
 */
public class AppContext {
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Depends on AppContextHolder having been initialised; getResources fails on null otherwise.
     */
    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }
}
