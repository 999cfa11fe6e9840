/*
 * Handles a skip button. The quick-login token in params is cleared before the dialog is dismissed
 * with code 3, and then click status event 3 is recorded.
 */
package app.loginpopup;

import android.view.View;

import accountmodel.LoginResponse;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.login.util.LoginDialogUtil;
import popup.dialog.DialogViewCallback;

public final class SkipClickListener implements DialogViewCallback {
    public final LoginResponse params;

    public SkipClickListener(LoginResponse params) {
        this.params = params;
    }

    @Override
    public final void onAction(KSDialog dialog, View v) {
        LoginDialogUtil.clearQuickLoginToken(this.params);
        dialog.dismiss(3);
        LoginDialogUtil.clickStatusEvent(3, false);
    }
}
