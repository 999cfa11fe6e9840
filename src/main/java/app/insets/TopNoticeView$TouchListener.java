/*
 * Passes each touch on the notice container to a GestureDetector, whose SwipeUpListener hides the
 * notice on an upward fling.
 */
package app.insets;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class TopNoticeView$TouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public TopNoticeView$TouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(v, event, this, TopNoticeView$TouchListener.class, "1");
        // When PatchProxy returns something other than PatchProxyResult.class, that Boolean is
        // returned; otherwise the detector's own result decides whether the touch counts as
        // consumed.
        return applyTwoRefs != PatchProxyResult.class ? ((Boolean) applyTwoRefs).booleanValue() : this.detector.onTouchEvent(event);
    }
}
