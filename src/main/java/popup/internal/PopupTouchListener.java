package popup.internal;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.library.widget.popup.common.Popup;

/**
 * Decides whether a touch on the popup window is consumed.
 */
public final class PopupTouchListener implements View.OnTouchListener {

    public final Popup popup;

    public PopupTouchListener(Popup popup) {
        this.popup = popup;
    }

    /**
     * Touch listener of the popup window; a touch down dismisses a popup that may be canceled on touch.
     *
     * @param v     Target view object
     * @param event touch event
     * @return <code>true</code> if the touch event is consumed
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Ignored touches are never consumed and pass on.
        boolean ignored = Popup.shouldIgnoreTouch(popup);
        boolean consumed = false;
        if (!ignored) {
            if (!popup.touchLocked) {
                Popup.Builder builder = popup.builder;
                if (builder.cancelable && builder.canceledOnTouchOutside) {
                    // Only ACTION_DOWN dismisses. Other actions return false.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        popup.dismiss(2);
                        // With penetrateOutsideTouch set, the dismissing touch stays unconsumed
                        // and can reach what lies beneath.
                        consumed = !popup.builder.penetrateOutsideTouch;
                    }
                    return consumed;
                }
            }
            // Touches are consumed while touchLocked is set, or when cancel on touch is off.
            consumed = true;
        }
        return consumed;
    }
}
