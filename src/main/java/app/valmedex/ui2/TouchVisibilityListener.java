/*
 * Hides the owner's overlay view while a finger is on the touched view, and shows it again when
 * the gesture ends or is cancelled.
 */
package app.valmedex.ui2;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class TouchVisibilityListener implements View.OnTouchListener {
    public final DetailPageFeedItemComponent owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object result = PatchProxy.applyTwoRefs(view, event, this, TouchVisibilityListener.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // Hide the overlay while the finger is down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.getOverlayView().setVisibility(View.GONE);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            owner.getOverlayView().setVisibility(View.VISIBLE);
        }
        // Returning true consumes every event, so the view's own onTouchEvent, and with it its
        // click handling, does not run.
        return true;
    }

    public TouchVisibilityListener(DetailPageFeedItemComponent owner) {
        this.owner = owner;
    }
}
