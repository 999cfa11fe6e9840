/*
 * Runnable that clears touchLocked, after which PopupTouchListener may again dismiss the popup on
 * touch.
 */
package popup.internal;

import com.kwai.library.widget.popup.common.Popup;

public final class PopupUnlockRunnable implements Runnable {
    public final Popup popup;

    public PopupUnlockRunnable(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.touchLocked = false;
    }
}
