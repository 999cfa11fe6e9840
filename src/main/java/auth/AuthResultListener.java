package auth;

import android.content.Intent;

import com.velbeno.plugin.activity.login.WeChatSSOActivity;

import app.callback5.ActivityResultListener;

/** Ends the WeChat sign-in page with the result of the page it opened, and that page's exception. */
public final class AuthResultListener implements ActivityResultListener {

    public final WeChatSSOActivity activity;

    public AuthResultListener(WeChatSSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object exception = data == null ? null : data.getSerializableExtra("exception");
        activity.setLoginResult(resultCode, exception instanceof Exception ? (Exception) exception : null);
        activity.finish();
    }
}
