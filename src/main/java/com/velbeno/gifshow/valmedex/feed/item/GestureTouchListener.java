/*
 * Passes each touch on the view to a GestureDetector and returns true, so the event counts as
 * consumed whatever the detector decided. When PatchProxy supplies a result, that result is
 * returned instead.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object obj = PatchProxy.applyTwoRefs(v, event, this, GestureTouchListener.class, "1");
        if (obj != PatchProxyResult.class) {
            return (Boolean) obj;
        }
        this.gestureDetector.onTouchEvent(event);
        // The detector's own return value is ignored.
        return true;
    }
}
