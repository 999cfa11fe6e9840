/*
 * Handles a button that drops the pending quick login. The token in params is cleared before the
 * dialog is dismissed with code 3, and then click status event 1 is recorded.
 */
package app.loginpopup;

import android.view.View;

import accountmodel.LoginResponse;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.login.util.LoginDialogUtil;
import popup.dialog.DialogViewCallback;

public final class LaterClickListener implements DialogViewCallback {
    public final LoginResponse params;

    public LaterClickListener(LoginResponse params) {
        this.params = params;
    }

    @Override
    public final void onAction(KSDialog dialog, View v) {
        LoginDialogUtil.clearQuickLoginToken(params);
        dialog.dismiss(3);
        LoginDialogUtil.clickStatusEvent(1, false);
    }
}
