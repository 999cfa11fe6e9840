package popup.internal;

import android.view.View;

import com.kwai.library.widget.popup.common.Popup;

/**
 * Ties the popup's lifetime to whether the observed view is attached to a window.
 */
public class PopupAttachListener implements View.OnAttachStateChangeListener {
    public final Popup popup;

    public PopupAttachListener(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    /**
     * Discards the popup when the observed view is detached from its window while the popup is showing.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        // A detach while the popup is not showing has no effect.
        if (popup.isShowing()) {
            popup.discard(0);
        }
    }
}
