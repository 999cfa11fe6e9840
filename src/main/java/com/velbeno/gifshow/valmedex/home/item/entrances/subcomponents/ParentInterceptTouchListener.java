/*
 * One shared, stateless instance serves every view, because the listener keeps no per-view state
 * and works only through the view passed in.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ParentInterceptTouchListener implements View.OnTouchListener {
    public static final ParentInterceptTouchListener INSTANCE = new ParentInterceptTouchListener();

    // Keeps the parent from intercepting the gesture until it is released or cancelled.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                parent.requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning true consumes every event, even when there is no parent, so the view's own
        // onTouchEvent and click handling never run.
        return true;
    }
}
