/*
 * Lets a listener take a MotionEvent and return a boolean result.
 */
package app.player.callbacks;

import android.view.MotionEvent;

public interface TouchEventListener {
    boolean dispatchTouchEvent(MotionEvent event);
}
