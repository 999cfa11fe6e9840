package com.velbeno.gifshow.util.swipe;

import android.view.MotionEvent;

/**
 * 接收到一个 {@link MotionEvent MotionEvent} 事件之后，用来判断该事件是否需要被消费。
 */
public interface TouchInterceptor {

    /**
     * Returns whether the event has been consumed.
     */
    boolean onTouch(MotionEvent event, boolean start);
}
