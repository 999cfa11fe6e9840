/*
 * Adapts a dialog button to LoginUtils.ConfirmCallback by calling onCancel on every click. The
 * dialog and view are ignored, and the dialog is not dismissed here.
 */
package app.loginpopup;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.login.util.LoginUtils;
import popup.dialog.DialogViewCallback;

public final class CancelClickListener implements DialogViewCallback {
    public final LoginUtils.ConfirmCallback callback;

    public CancelClickListener(LoginUtils.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAction(KSDialog dialog, View v) {
        callback.onCancel();
    }
}
