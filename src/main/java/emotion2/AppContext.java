package emotion2;

import common.FeedRightComponent;

import android.content.Context;

/**
 * 全局应用上下文
 */
public class AppContext {
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Depends on FeedRightComponent.appContext having been set; getResources fails on null
     * otherwise.
     */
    public static Context getContext() {
        return FeedRightComponent.appContext;
    }

    public static String getString5(int resId) {
        return getContext().getResources().getString(resId);
    }
}
