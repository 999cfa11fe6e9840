/*
 * Dismisses the owner's popup. ShowErrorRunnable posts it one second after showing the error
 * title.
 */
package app.biometric.auth;

public final class DelayedPopupDismissAlt implements Runnable {
    public final BiometricAuthDialog owner;

    public DelayedPopupDismissAlt(BiometricAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.popup.dismiss();
    }
}
