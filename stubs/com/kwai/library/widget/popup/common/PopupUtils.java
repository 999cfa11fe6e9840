// Stands in for the helpers of the maker's popup library (com.kwai.library.widget.popup), which
// no registry serves: resources of the running application, dp to px, and the main thread.
package com.kwai.library.widget.popup.common;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public final class PopupUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PopupUtils() {
    }

    private static Context context() {
        return ActivityThread.currentApplication();
    }

    public static Resources getResources() {
        return context().getResources();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return context().getDrawable(resId);
    }

    public static int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
