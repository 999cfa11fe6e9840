/*
 * Handles the cancel button of the popup reported as FREEZE_PRODUCTED_POP. It clears the
 * quick-login token held in params, reports a cancel click for that popup, and then closes the
 * dialog.
 */
package app.loginpopup;

import android.view.View;

import java.util.Map;

import accountmodel.LoginResponse;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.login.util.LoginDialogUtil;
import popup.dialog.DialogViewCallback;
import app.login.event.LoginEventReporter;

public final class FreezeCancelListener implements DialogViewCallback {
    public final LoginResponse params;

    public FreezeCancelListener(LoginResponse params) {
        this.params = params;
    }

    @Override
    public final void onAction(KSDialog dialog, View v) {
        LoginDialogUtil.clearQuickLoginToken(this.params);
        LoginEventReporter.reportClickArea("FREEZE_PRODUCTED_POP", "cancel", null);
        dialog.close();
    }
}
