/*
 * Tracks whether a touch is in progress and reports it as consumed until it ends.
 */
package app.exception;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public final class TouchStateListener implements TouchEventListener {

    /**
     * Set by onTouchStart and cleared only when onTouchEnd sees ACTION_UP or ACTION_CANCEL; while
     * true, isTouchConsumed returns true.
     */
    public boolean hasTouched;

    @Override
    public void onTouchStart(@NotNull MotionEvent event) {
        this.hasTouched = true;
    }

    @Override
    public boolean isTouchConsumed(@NotNull MotionEvent event) {
        return this.hasTouched;
    }

    @Override
    public void onTouchEnd(@NotNull MotionEvent event) {
        // Any other action leaves hasTouched true, so isTouchConsumed keeps returning true.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.hasTouched = false;
        }
    }
}
