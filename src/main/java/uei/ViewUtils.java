/*
 * Holds reflected view internals in static fields, which are null until assigned, and captures a
 * view's pixels either by PixelCopy from its window or from its drawing cache. The PixelCopy path
 * needs decorWindowField set and decorWindowAvailable true. It also blocks the calling thread for
 * up to a second, until the callback run on UeiManager.captureHandler answers.
 */
package uei;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The view internals the monitor reaches by reflection (found once by UeiInitTask), and the
 * page captures it takes.
 */
public final class ViewUtils {
    public static boolean initialized;
    /**
     * While this is false, canUsePixelCopy answers false for every view.
     */
    public static boolean decorWindowAvailable;
    public static Method getListenerInfoMethod;
    public static Field onClickListenerField;
    public static Field onLongClickListenerField;
    public static Field onTouchListenerField;
    public static Method getViewRootImplMethod;
    public static Field viewRootHandlerField;
    public static Field attachInfoField;
    public static Field attachInfoHandlerField;
    public static Field decorWindowField;
    public static Field viewAncestorField;
    public static Field rootViewField;
    public static Class<?> performClickClass;
    public static Class<?> checkForLongPressClass;
    public static Class<?> unsetPressedStateClass;
    public static Class<?> windowSessionClass;
    public static Method getWindowSessionMethod;
    public static Field windowSessionField;
    public static Object windowManagerGlobal;
    public static Field viewFlagsField;
    public static Field privateFlagsField;

    private ViewUtils() {
    }

    /** PixelCopy needs API 26, the decor view's window and a laid-out view. */
    public static boolean canUsePixelCopy(View view) {
        // All five conditions must hold. A width or height of 0 would make createBitmap throw.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && decorWindowAvailable && view.getWidth() > 0
                && view.getHeight() > 0 && view.isAttachedToWindow();
    }

    /** Copies the view's area of its window; waits up to a second on the capture thread's answer. */
    public static Bitmap getBitmapByPixelCopy(View view) throws Exception {
        // decorWindowField must already be set, because it is read from the root view, which owns
        // the window.
        Window window = (Window) decorWindowField.get(view.getRootView());
        if (window == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // For example, a 200x100 view at window position (10, 50) gives the rectangle from 10,50
        // to 210,150.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        boolean[] result = new boolean[1];
        Object lock = new Object();
        // The lock and the result array go to the callback. wait releases the lock while it waits,
        // and it returns after at most 1000 ms even if no notify comes.
        synchronized (lock) {
            PixelCopy.request(window, rect, bitmap, new PixelCopyCallback(System.currentTimeMillis(), result, lock),
                    UeiManager.captureHandler);
            lock.wait(1000);
        }
        // result[0] stays false unless the callback sets it. So a timeout or a failed copy
        // recycles the bitmap and returns null.
        if (!result[0]) {
            bitmap.recycle();
            return null;
        }
        return bitmap;
    }

    /** Draws the view into its drawing cache and copies it. */
    public static Bitmap getBitmapByDrawingCache(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        // The answer is null when the view built no cache, for example when it has not been laid
        // out.
        return cache != null ? Bitmap.createBitmap(cache) : null;
    }
}
