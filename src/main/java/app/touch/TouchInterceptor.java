/*
 * Touch-handling contract: decide on interception, handle events, and switch interception on or
 * off.
 */
package app.touch;

import android.view.MotionEvent;

public interface TouchInterceptor {
    boolean onInterceptTouch(MotionEvent event);

    boolean onTouchEvent(MotionEvent event);

    void setInterceptEnabled(boolean enabled);


}
