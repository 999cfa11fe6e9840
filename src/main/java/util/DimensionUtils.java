/*
 * Works out pixel sizes and screen facts, and makes small changes to views. Unit conversions and
 * screen sizes read display metrics from the given context, else the held application context,
 * else the system. Many short-named variants forward to one shared method, so changing that method
 * changes all of them. Bar heights are looked up by name among the platform's own dimension
 * resources. The keyboard and visibility helpers quietly ignore null views and windows, and they
 * act on the calling thread, which for views must be the main thread.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.context.AppContextHolder;

/**
 * Screen, window and bar sizes, unit conversion, soft keyboard and view visibility helpers.
 * Conversions without a context use the application's display metrics.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        // Falls back step by step, so conversions still give a value before the application
        // context is held.
        Context c = context != null ? context : AppContextHolder.getContext();
        return c != null ? c.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int dpToPx(Context context, float dp) {
        // Converts with the metrics' density and rounds to the nearest pixel: at density 2.75,
        // 10dp is 27.5 and becomes 28, while 0.1dp becomes 0.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dpToPx(float dp) {
        // With no context, the application metrics are used.
        return dpToPx(null, dp);
    }

    public static int dip2px(Context context, float dp) {
        // This and the next four methods are other names for dpToPx with a context; an int dp is
        // widened to float.
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dimenToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int floatToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Pixels for a dp value, or for an sp value when fromSp is set; not rounded. */
    public static float toPx(boolean fromSp, float value) {
        return TypedValue.applyDimension(fromSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP, value, metrics(null));
    }

    public static float toPx(float dp) {
        return toPx(false, dp);
    }

    public static int spToPx(Context context, float sp) {
        // Sp values also scale with the user's font size setting, so the same number can give more
        // pixels than dpToPx.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)));
    }

    public static int px2dip(Context context, float px) {
        // Divides by density and rounds: 100 px at density 2.75 is 36.36, which gives 36.
        return Math.round(px / metrics(context).density);
    }

    public static int px2dip(Context context, int px) {
        return px2dip(context, (float) px);
    }

    public static int pxToDp(Context context, float px) {
        return px2dip(context, px);
    }

    public static int getDimensionPixelSize(int resId) {
        // Needs the application context to be held; unlike the conversions, it has no fallback.
        return AppContextHolder.getContext().getResources().getDimensionPixelSize(resId);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidthDp(Context context, float density) {
        // The density comes from the caller, not from the metrics, and the cast drops the
        // fraction: 1080 px at 2.75 gives 392, not 393.
        return (int) (getScreenWidth(context) / density);
    }

    public static Point getScreenSize(Context context) {
        return new Point(getScreenWidth(context), getScreenHeight(context));
    }

    private static Point realSize(Activity activity) {
        Point size = new Point();
        // getRealSize counts the whole display, system bars included, unlike the getSize call in
        // getDisplayWidth; the activity must not be null.
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static int getRealScreenWidth(Activity activity) {
        return realSize(activity).x;
    }

    public static int getRealScreenHeight(Activity activity) {
        return realSize(activity).y;
    }

    /** The width of the display area the window manager gives apps, without the navigation bar. */
    public static int getDisplayWidth(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    /** The height of the display area the window manager gives apps, without the navigation bar. */
    public static int getDisplayHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }

    public static int getWindowWidth(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view measures 0 until its first layout pass, so early calls fall back to the
        // activity's metrics width; the same holds for the height below.
        return decor.getWidth() > 0 ? decor.getWidth() : getScreenWidth(activity);
    }

    public static int getWindowHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        return decor.getHeight() > 0 ? decor.getHeight() : getScreenHeight(activity);
    }

    /** The height of the activity's window, which under up-slide may differ from the screen's. */
    public static int getUpSlideScreenHeight(Activity activity) {
        return getWindowHeight(activity);
    }

    public static boolean isLandscape(Context context) {
        // A null context, or a configuration with no set orientation, gives false both here and in
        // isPortrait.
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = (context != null ? context : AppContextHolder.getContext()).getResources();
        // getIdentifier looks the name up in the platform package at run time and returns 0 when
        // there is no such dimension, which gives 0 pixels; with a null context, the application
        // context must be held.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /** The offset of a full-screen page's content from the top of the screen: the status bar, in pixels. */
    public static int getTopOffset(Context context) {
        return getStatusBarHeight(context);
    }

    /** The height in dp that an offset of that many pixels takes. */
    public static int getTotalHeight(Context context, int offsetPx) {
        return px2dip(context, offsetPx);
    }

    /** How far a list is pulled down before it refreshes: 64dp, the refresh layout's trigger distance. */
    public static int getRefreshHeight(Context context) {
        return dpToPx(context, 64f);
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    public static int getNavigationBarHeightPx(Context context) {
        // This method and getNavBarHeightFallback return the same value as getNavigationBarHeight.
        return getNavigationBarHeight(context);
    }

    public static int getNavBarHeightFallback(Context context) {
        return getNavigationBarHeight(context);
    }

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Reads the platform's boolean setting for showing a navigation bar, and gives false when
        // that setting is missing; the context must not be null here.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /** Adds the status bar height to the view's top padding, so its content starts below the bar. */
    public static void applyTopInset(View view) {
        if (view != null) {
            // The height is added again on each call, so applying it twice to one view doubles the
            // offset: with a 72 px bar and a top padding of 0, the first call gives 72 and a
            // second gives 144.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void adjustContentInset(View view) {
        // Same as applyTopInset, and so is adjust below.
        applyTopInset(view);
    }

    public static void adjust(View view) {
        applyTopInset(view);
    }

    public static View getRootView(Activity activity) {
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** The activity the view's context belongs to, or null. */
    public static Activity getActivity(View view) {
        Context context = view == null ? null : view.getContext();
        // Unwraps one wrapper at a time through getBaseContext and stops at the first context that
        // is not a wrapper, so a view made with the application context yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void hideSoftInput(Window window) {
        if (window == null) {
            return;
        }
        View focus = window.getCurrentFocus();
        // The keyboard is hidden by window token, so when nothing has focus the decor view of the
        // same window stands in; flags of 0 hide it even when it was shown explicitly.
        View target = focus != null ? focus : window.getDecorView();
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context) {
        // Only an activity gives a window to take the token from; any other context does nothing.
        if (context instanceof Activity) {
            hideSoftInput(((Activity) context).getWindow());
        }
    }

    public static void hideKeyboard(Context context) {
        hideSoftInput(context);
    }

    /** Focuses the view and shows the keyboard for it; when delayed, once the view is attached. */
    public static void showSoftInput(Context context, View view, boolean delayed) {
        if (context == null || view == null) {
            return;
        }
        Runnable show = () -> {
            // Focus is requested before the show call, because the input method serves the focused
            // view.
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        };
        if (delayed) {
            // A view that is not yet attached may not take focus, so the work waits in the view's
            // own queue.
            view.post(show);
        } else {
            show.run();
        }
    }

    /** Sets the visibility, fading the view in or out when animated. */
    public static void setVisibility(View view, int visibility, boolean animated) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == visibility) {
            // a fade-out still running or pending would hide the view at its end: it turns back
            if (visibility == View.VISIBLE) {
                view.animate().cancel();
                if (animated) {
                    view.animate().alpha(1f).start();
                } else {
                    view.setAlpha(1f);
                }
            }
            return;
        }
        if (!animated) {
            // Without animation the change takes effect at once, and alpha is left as it is.
            view.setVisibility(visibility);
            return;
        }
        // Cancelling stops an earlier fade, and an end action set with withEndAction does not run
        // on cancel, so an old fade-out cannot hide the view later.
        view.animate().cancel();
        if (visibility == View.VISIBLE) {
            // Alpha is set to 0 before the view is shown, so it does not flash at full opacity
            // before the fade starts.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).start();
        } else {
            // The visibility changes only when the fade ends, so the view keeps its space until
            // then; alpha goes back to 1 so that a later plain change to VISIBLE shows it opaque.
            view.animate().alpha(0f).withEndAction(() -> {
                view.setVisibility(visibility);
                view.setAlpha(1f);
            }).start();
        }
    }

    public static void setViewVisibility(View view, int visibility, boolean animated) {
        setVisibility(view, visibility, animated);
    }

    /** Gives each non-null view the visibility. */
    public static void setViewVisibility(int visibility, View... views) {
        // There is no fading here: each view changes at once, and null entries are skipped.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
