/*
 * Runs when the popup appears. It stores the popup on the owner so the status runnables and
 * delayed dismissers can reach it, and makes it non-cancelable.
 */
package app.biometric.auth;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

public class PopupShownListener implements PopupInterface.OnShowListener {

    public final BiometricAuthDialog owner;

    public PopupShownListener(BiometricAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShowPopup(@androidx.annotation.NonNull Popup popup) {
        owner.popup = popup;
        popup.setCancelable(false);
    }
}
