/*
 * Callback set for watching touches: required start, consume and end hooks, plus defaults for
 * per-frame work and enablement.
 */
package app.exception;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public interface TouchEventListener {
    void onTouchStart(@NotNull MotionEvent event);

    boolean isTouchConsumed(@NotNull MotionEvent event);
    void onTouchEnd(@NotNull MotionEvent event);
    /**
     * Compares the raw action, so the pointer index bits must already be masked off for a match.
     */
    default boolean isActionDown(int action) {
        return action == MotionEvent.ACTION_DOWN;
    }

    /**
     * doFrame 回调
     */
    default void doFrame() {
    }

    /**
     * Disabled by default, so implementers must override this to report being enabled.
     */
    default boolean isEnabled() {
        return false;
    }
}
