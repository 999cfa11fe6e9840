package app.login.callback;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import callback.PasswordConfirmListener;
import popup.dialog.DialogViewCallback;

// Forwards the dialog button click to the negative callback.
public final class CancelDialogListener implements DialogViewCallback {
    public final PasswordConfirmListener callback;
    public CancelDialogListener(PasswordConfirmListener callback) { this.callback = callback; }
    @Override
    public final void onAction(KSDialog dialog, View view) {
        // The dialog and the clicked view are both ignored; only onModify is called.
        callback.onModify();
    }
}
