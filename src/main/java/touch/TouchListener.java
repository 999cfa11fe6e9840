/*
 * Declares intercept and handle callbacks for a MotionEvent, each returning a boolean.
 */
package touch;

import android.view.MotionEvent;

public interface TouchListener {

    boolean onInterceptTouchEvent(MotionEvent event);

    boolean onTouchEvent(MotionEvent event);
}
