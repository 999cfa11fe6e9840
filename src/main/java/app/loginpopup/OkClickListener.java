/*
 * Handles a button that continues to login. It records click status event 2, dismisses the dialog
 * with code 3, and then calls LoginDialogUtil.loginWithSource with the stored activity, params and
 * phone.
 */
package app.loginpopup;

import android.view.View;

import accountmodel.LoginResponse;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.LoginDialogUtil;
import popup.dialog.DialogViewCallback;

public final class OkClickListener implements DialogViewCallback {
    public final GifshowActivity activity;
    public final LoginResponse params;
    public final String phone;

    public OkClickListener(GifshowActivity activity, LoginResponse params, String phone) {
        this.activity = activity;
        this.params = params;
        this.phone = phone;
    }

    @Override
    public final void onAction(KSDialog dialog, View v) {
        LoginDialogUtil.clickStatusEvent(2, false);
        dialog.dismiss(3);
        LoginDialogUtil.loginWithSource(activity, params, phone, false);
    }
}
