/*
 * Turns a dialog button click into a quick login. LoginDialogUtil.quickLogin receives the stored
 * activity, params and raw extras map together with the clicked dialog, and this listener never
 * closes or dismisses the dialog itself.
 */
package app.loginpopup;

import android.view.View;

import accountmodel.LoginResponse;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.LoginDialogUtil;
import popup.dialog.DialogViewCallback;

import java.util.Map;

public final class DialogMapClickListener implements DialogViewCallback {
    public final GifshowActivity activity;
    public final LoginResponse params;
    public final Map extras;

    public DialogMapClickListener(GifshowActivity activity, LoginResponse params, Map extras) {
        this.activity = activity;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public final void onAction(KSDialog dialog, View v) {
        LoginDialogUtil.quickLogin(this.activity, dialog, this.params, this.extras);
    }
}
