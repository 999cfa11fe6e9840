package com.velbeno.gifshow.widget;

import android.view.MotionEvent;

public interface TouchDispatchListener {
    /**
     * Returns nothing, so a listener can observe each dispatched event but cannot consume it.
     */
    void onDispatchTouchEvent(MotionEvent motionEvent);
}
