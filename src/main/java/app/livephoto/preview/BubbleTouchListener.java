/*
 * Forwards every touch on its view to the TouchHandler and returns its answer, so the handler
 * decides whether the event is consumed.
 */
package app.livephoto.preview;

import android.view.MotionEvent;
import android.view.View;

import app.view.TouchHandler;

public final class BubbleTouchListener implements View.OnTouchListener {
    public final TouchHandler touchHandler;

    public BubbleTouchListener(TouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.touchHandler.handleTouch(motionEvent);
    }
}
