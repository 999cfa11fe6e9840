/*
 * Guards a swipe gesture around two subclass hooks. begin and end record whether a drag is in
 * progress and then call onBegin and onEnd. Both are skipped while the handler is locked or while
 * canSwipe returns false. The enabled flag is separate state, read through isEnabled and set by
 * enable, and begin and end do not consult it.
 */
package com.velbeno.gifshow.util.swipe;

import android.view.MotionEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.BitSet;

public abstract class SwipeGestureHandler {

    private final BitSet pointers = new BitSet();

    private boolean locked = false;

    private boolean dragging = false;

    /**
     * 控制是否允许滑动.
     */
    private boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * 决定是否允许滑动.
     *
     * @return true - 允许滑动, false - 禁止滑动.
     */
    public abstract boolean canSwipe();

    /**
     * 未锁定且允许滑动时返回 true.
     */
    public final boolean canStart() {
        return !locked && canSwipe();
    }

    /**
     * 滑动开始的回调.
     */
    public final void begin(float touchX, float touchY, MotionEvent event) {
        if (locked || !canSwipe()) {
            return;
        }

        dragging = true;
        onBegin(touchX, touchY, event);
    }

    public abstract void onBegin(float touchX, float touchY, MotionEvent event);

    /**
     * 滑动结束的回调.
     */
    public final void end(boolean canceled, float touchX, float touchY, MotionEvent event,
            boolean swipeDirectionX, float velocityX, float velocityY) {
        // canSwipe is asked again at this point, so if it became false after begin, onEnd is not
        // called and dragging stays true.
        if (locked || !canSwipe()) {
            return;
        }

        dragging = false;
        onEnd(canceled, touchX, touchY, event, swipeDirectionX, velocityX, velocityY);
    }

    /**
     * 滑动结束的回调.
     */
    public abstract void onEnd(boolean canceled, float touchX, float touchY,
            MotionEvent event, boolean swipeDirectionX, float velocityX, float velocityY);

    public final void enable() {
        this.enabled = true;
    }

    /**
     * CLASS retention keeps this annotation in class files but hides it from reflection at
     * runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface GestureFlag {
    }
}
