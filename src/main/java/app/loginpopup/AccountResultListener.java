/*
 * Handles the result of an activity started during login. RESULT_OK logs secondary status 20027
 * and completes login through LoginResultHandler with the stored token. Any other result goes back
 * to LoginDialogUtil.loginWithSource with the stored params and token.
 */
package app.loginpopup;

import android.app.Activity;
import android.content.Intent;

import accountmodel.LoginResponse;
import app.callback5.ActivityResultListener;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.LoginDialogUtil;
import loginresult.LoginResultHandler;

public final class AccountResultListener implements ActivityResultListener {
    public final GifshowActivity activity;
    public final String token;
    public final LoginResponse params;

    public AccountResultListener(GifshowActivity activity, String token, LoginResponse params) {
        this.activity = activity;
        this.token = token;
        this.params = params;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            LoginDialogUtil.logSecondaryStatus(20027);
            LoginResultHandler.onLoginSuccess(activity,null, false, null,token, true);
        } else {
            // Only RESULT_OK counts as success, so RESULT_CANCELED and any custom result code all
            // take this retry path.
            LoginDialogUtil.loginWithSource(activity, params, token, false);
        }
    }
}
