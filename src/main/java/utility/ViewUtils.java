package utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import util.DimensionUtils;

/** Window, bar and keyboard helpers of the editors. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Makes sure the activity's window has its size before bars and screen are measured. */
    public static void prepareWindowMetrics(Activity activity) {
        if (activity != null) {
            activity.getWindow().getDecorView();
        }
    }

    /** The window's content view (android.R.id.content). */
    public static View getContentView(Window window) {
        return window.findViewById(android.R.id.content);
    }

    public static int getNavigationBarHeight(Context context) {
        return DimensionUtils.getNavigationBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return DimensionUtils.getStatusBarHeight(context);
    }

    public static Point getScreenSize(Context context) {
        return DimensionUtils.getScreenSize(context);
    }

    public static int dip2px(Context context, float dp) {
        return DimensionUtils.dip2px(context, dp);
    }

    public static void hideSoftInput(Window window) {
        DimensionUtils.hideSoftInput(window);
    }

    /** Shows the keyboard for the view after the delay, in milliseconds. */
    public static void showSoftInput(Context context, View view, int delayMillis) {
        if (context == null || view == null) {
            return;
        }
        view.postDelayed(() -> showSoftInputNow(context, view, true), delayMillis);
    }

    /** Shows the keyboard for the view now; focuses the view first when asked. */
    public static void showSoftInputNow(Context context, View view, boolean requestFocus) {
        if (context == null || view == null) {
            return;
        }
        if (requestFocus) {
            view.requestFocus();
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
