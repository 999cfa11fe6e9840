/*
 * Runnable that calls discard(0) on the popup it was created with.
 */
package popup.internal;

import com.kwai.library.widget.popup.common.Popup;

public final class PopupDismissRunnable implements Runnable {
    public final Popup popup;

    public PopupDismissRunnable(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.discard(0);
    }
}
