/*
 * Shows the built dialog and attaches PopupShownListener, so the owner receives the popup
 * instance.
 */
package app.biometric.auth;

public final class ShowPopupRunnable implements Runnable {
    public final BiometricAuthDialog owner;

    public ShowPopupRunnable(BiometricAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dialogBuilder.setOnShowListener(new PopupShownListener(owner)).show();
    }
}
