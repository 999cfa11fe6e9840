package app.login.callback;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import callback.PasswordConfirmListener;
import popup.dialog.DialogViewCallback;

// Forwards the dialog button click to the positive callback.
public final class ConfirmDialogListener implements DialogViewCallback {
    public final PasswordConfirmListener callback;
    public ConfirmDialogListener(PasswordConfirmListener callback) { this.callback = callback; }
    @Override
    public final void onAction(KSDialog dialog, View view) {
        // The dialog and the clicked view are both ignored; only onConfirm is called.
        callback.onConfirm();
    }
}
