package com.velbeno.gifshow.detail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A linear layout that can stop taking touches: while touch is disabled, neither it nor its
 * children handle any, so they reach the views beneath it.
 */
public class ValmeDexTouchEventInterceptorLinearLayout extends LinearLayout {
    private boolean disableTouch;

    public ValmeDexTouchEventInterceptorLinearLayout(Context context) {
        super(context);
    }

    public ValmeDexTouchEventInterceptorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableTouch(boolean disableTouch) {
        this.disableTouch = disableTouch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return !disableTouch && super.dispatchTouchEvent(ev);
    }
}
