/*
 * Callbacks for down, single-tap, confirmed-tap, double-tap, long-press and touch-up events;
 * onTouchEvent defaults to false, so implementers may leave it out.
 */
package gesture;

import android.view.MotionEvent;

public interface GestureListener {
    void onDoubleTap(MotionEvent motionEvent);

    void onDown(MotionEvent motionEvent);

    void onLongPress(MotionEvent motionEvent);

    void onSingleTapConfirmed(MotionEvent motionEvent);

    void onSingleTapUp(MotionEvent motionEvent);

    void onTouchUp(MotionEvent motionEvent);

    default boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
