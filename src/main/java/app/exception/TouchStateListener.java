package app.exception;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public final class TouchStateListener implements TouchEventListener {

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
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. Any other action leaves hasTouched
        // true, so isTouchConsumed keeps returning true.
        if (event.getAction() == 1 || event.getAction() == 3) {
            this.hasTouched = false;
        }
    }
}
