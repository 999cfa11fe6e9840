package app.login.callback;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import action.DialogActionCallback;
import popup.dialog.DialogViewCallback;

// Forwards the dialog button click to the negative callback.
public final class CancelDialogListener implements DialogViewCallback {
    public final DialogActionCallback callback;
    public CancelDialogListener(DialogActionCallback callback) { this.callback = callback; }
    @Override
    public final void onAction(KSDialog dialog, View view) {
        // The dialog and the clicked view are both ignored; only onNegative is called.
        callback.onNegative();
    }
}
