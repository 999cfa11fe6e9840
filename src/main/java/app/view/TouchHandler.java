/*
 * Touch handler contract: a priority, intercept and handle calls for motion events, and a link to
 * a next handler.
 */
package app.view;

import android.view.MotionEvent;

/**
 * 触摸事件处理器接口
 */
public interface TouchHandler {
    int getPriority();
    boolean onInterceptTouch(MotionEvent event);
    boolean handleTouch(MotionEvent event);
    void setNextHandler(TouchHandler handler);
}
