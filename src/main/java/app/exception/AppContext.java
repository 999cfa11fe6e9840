/*
 * Static helpers that read resources, colors, drawables, dimensions and strings through the
 * application context held by AppContextHolder. Each helper looks up the context again on every
 * call, so nothing is cached here. The two public screen size fields are plain static ints that
 * this class never assigns.
 */
package app.exception;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import krn.display.DisplayHookHelper;
import app.context.AppContextHolder;
import util.DimensionUtils;

public class AppContext {

    /**
     * Public mutable screen size in pixels; nothing in this class writes these fields, so they
     * stay 0 until other code sets them.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Helpers below call getResources() on this context, so they throw NullPointerException if
     * AppContextHolder.appContext is still null.
     */
    public static Context getContext() {
        return AppContextHolder.appContext;
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static Resources getResources2() {
        return getContext().getResources();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static int dpToPx(float value) {
        return DimensionUtils.dpToPx(getContext(), value);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static int getDimensionPixelSize(int id) {
        // Goes through DisplayHookHelper instead of calling Resources.getDimensionPixelSize
        // directly, so any adjustment that helper makes is part of the result.
        return DisplayHookHelper.getDimensionPixelSizeHooked(getContext().getResources(), id);
    }

    public static String getString(int id) {
        // getString, string(int) and getString2 all resolve to the same Resources.getString(id)
        // call.
        return getString2(id);
    }

    public static String string(int id) {
        return getString2(id);
    }

    /**
     * The varargs are passed to Resources.getString as format arguments; for example, a "%1$d
     * items" resource with 3 gives "3 items".
     */
    public static String string(int id, Object... args) {
        return getContext().getResources().getString(id, args);
    }

    public static String getString2(int id) {
        return getContext().getResources().getString(id);
    }

    public static String getStringWithArg(int id, String arg) {
        return getContext().getResources().getString(id, arg);
    }

    public static String getStringWithInt(int id, int arg) {
        return getContext().getResources().getString(id, arg);
    }
}
