/*
 * Completes login after the started activity returns. Only RESULT_OK logs status 20028 and calls
 * LoginResultHandler.onLoginSuccess with the stored token. Cancel or any other result code does
 * nothing, unlike AccountResultListener, which retries login in that case.
 */
package app.loginpopup;

import android.app.Activity;
import android.content.Intent;

import app.callback5.ActivityResultListener;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.LoginDialogUtil;
import loginresult.LoginResultHandler;

public final class PhoneBindResultListener implements ActivityResultListener {
    public final GifshowActivity activity;
    public final String token;

    public PhoneBindResultListener(GifshowActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            LoginDialogUtil.logSecondaryStatus(20028);
            LoginResultHandler.onLoginSuccess(activity,null, false,null, token, false);
        }
    }
}
