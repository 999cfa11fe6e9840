/*
 * Runnable that starts a popup's show animation when the builder supplies one, and otherwise
 * finishes showing at once through onShowEnd.
 */
package popup.internal;

import android.view.View;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupAnimatorListener;

public final class PopupShowRunnable implements Runnable {
    public final Popup popup;

    public PopupShowRunnable(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        // The popup is flagged as animating before the animator starts; completion is left to the
        // PopupAnimatorListener passed in.
        if (popup.builder.showAnimatorCallback != null) {
            popup.setAnimating(true);
            // An animationViewId of -1, or an id not found in the popup, falls back to the whole
            // popupView as the animated view.
            View resolvedAnchorView = popup
                    .builder
                    .animationViewId == -1
                    ? null
                    : popup.findViewById(popup.builder.animationViewId);
            if (resolvedAnchorView == null) {
                resolvedAnchorView = popup.popupView;
            }
            popup.builder
                    .showAnimatorCallback
                    .startAnimator(resolvedAnchorView, new PopupAnimatorListener(popup));
        } else {
            popup.onShowEnd();
        }
    }
}
