package app.loginpopup;

import android.app.Activity;
import android.content.Intent;

import app.callback5.ActivityResultListener;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.LoginDialogUtil;
import loginresult.LoginResultHandler;

public final class SecurityVerifyResultListener implements ActivityResultListener {
    public final GifshowActivity activity;
    public final String token;

    public SecurityVerifyResultListener(GifshowActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    /**
     * Only RESULT_OK continues: logs 20026 and routes with the token and the last flag true. Any
     * other result does nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            LoginDialogUtil.logSecondaryStatus(20026);
            LoginResultHandler.onLoginSuccess(activity,null, false,null, token, true);
        }
    }
}
