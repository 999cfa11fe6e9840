/*
 * Dismisses the owner's popup. ShowSuccessRunnable posts it one second after showing the success
 * state.
 */
package app.biometric.auth;

public final class DelayedPopupDismiss implements Runnable {
    public final BiometricAuthDialog owner;

    public DelayedPopupDismiss(BiometricAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.popup.dismiss();
    }
}
