/*
 * Handles an activity result in the login dialog flow. RESULT_OK logs status 20029 and completes
 * login with the stored token through LoginResultHandler. Any other result falls back to
 * LoginDialogUtil.loginWithSource with the stored params and token.
 */
package app.loginpopup;

import android.app.Activity;
import android.content.Intent;

import accountmodel.LoginResponse;
import app.callback5.ActivityResultListener;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.LoginDialogUtil;
import loginresult.LoginResultHandler;

public final class DialogResultListener implements ActivityResultListener {
    public final GifshowActivity activity;
    public final String token;
    public final LoginResponse params;
    public final KSDialog dialog;

    public DialogResultListener(GifshowActivity activity, String token, LoginResponse params, KSDialog dialog) {
        this.activity = activity;
        this.token = token;
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            LoginDialogUtil.logSecondaryStatus(20029);
            LoginResultHandler.onLoginSuccess(activity,null, false, null,token, false);
        } else {
            LoginDialogUtil.loginWithSource(activity, params, token, false);
        }

        // Runs after either branch, so the dialog is dismissed with code 4 whether login succeeded
        // or was retried.
        dialog.dismiss(4);
    }
}
