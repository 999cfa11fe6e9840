package app.login.callback;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import action.DialogActionCallback;
import popup.dialog.DialogViewCallback;

// Forwards the dialog button click to the positive callback.
public final class ConfirmDialogListener implements DialogViewCallback {
    public final DialogActionCallback callback;
    public ConfirmDialogListener(DialogActionCallback callback) { this.callback = callback; }
    @Override
    public final void onAction(KSDialog dialog, View view) {
        // The dialog and the clicked view are both ignored; only onPositive is called.
        callback.onPositive();
    }
}
