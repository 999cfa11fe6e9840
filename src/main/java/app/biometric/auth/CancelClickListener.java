/*
 * Handles the popup's negative button by sending BiometricPrompt error code 5 with "User cancel"
 * through the owner's authCallback, so a cancel follows the same path as a prompt error.
 */
package app.biometric.auth;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

public final class CancelClickListener implements DialogViewCallback {
    public final BiometricAuthDialog owner;

    public CancelClickListener(BiometricAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        owner.authCallback.onAuthenticationError(5, "User cancel");
    }
}
