package com.velbeno.gifshow.util;

import android.app.Activity;

/**
 * Tells whether the page may be dragged away now: not while it is finishing, nor while another
 * window (a dialog, a popup) has the focus over it.
 */
public class SwipeGuard {
    private final Activity activity;

    public SwipeGuard(Activity activity) {
        this.activity = activity;
    }

    public boolean canDrag() {
        return !activity.isFinishing() && activity.hasWindowFocus();
    }
}
