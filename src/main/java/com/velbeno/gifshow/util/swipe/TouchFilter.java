/*
 * Receives a MotionEvent and a start flag, and returns a boolean.
 */
package com.velbeno.gifshow.util.swipe;

import android.view.MotionEvent;

public interface TouchFilter {

    boolean filterTouch(MotionEvent event, boolean start);
}
