package com.velbeno.gifshow.util;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * Turns an activity's window translucent (through the hidden Activity API), so that the page
 * below shows while this one is dragged away. state: 0 opaque, 1 converting, 2 translucent.
 */
public class TranslucentHelper {
    /** False once the hidden API turned out to be missing; the helper then does nothing. */
    public static boolean enabled = true;
    /** Cached lookups of the hidden methods; null until first looked up. */
    public static Method convertToTranslucentMethod;
    public static Method convertFromTranslucentMethod;

    public final Activity activity;
    public int state;

    public TranslucentHelper(Activity activity) {
        this.activity = activity;
    }

    /** The page is finishing or gone, so its window is no longer converted. */
    public boolean isDismissed() {
        return activity.isFinishing() || activity.isDestroyed();
    }

    public void convertToTranslucent() {
        if (!enabled || isDismissed() || state != 0) {
            return;
        }
        try {
            if (convertToTranslucentMethod == null) {
                Class<?> listener = Class.forName("android.app.Activity$TranslucentConversionListener");
                convertToTranslucentMethod = Activity.class.getDeclaredMethod("convertToTranslucent", listener, android.app.ActivityOptions.class);
                convertToTranslucentMethod.setAccessible(true);
            }
            state = 1;
            convertToTranslucentMethod.invoke(activity, null, null);
            state = 2;
        } catch (Exception e) {
            enabled = false;
            state = 0;
        }
    }
}
