/*
 * Receives the result of the captcha reset-password page that CaptchaLoginSuccessConsumer opens.
 * It reports the stored login response as success whatever the result. Then, for request code
 * 8197, it hands the phone platform and the response back to the host activity's caller and
 * finishes the activity.
 */
package app.login.page;

import android.app.Activity;
import android.content.Intent;

import accountmodel.LoginResponse;
import app.callback5.ActivityResultListener;
import logincallback.LoginSuccessCallback;

public final class CaptchaResetActivityResultListener implements ActivityResultListener {

    public final LoginPageHost presenter;
    public final LoginSuccessCallback callback;
    public final LoginResponse response;

    public CaptchaResetActivityResultListener(
            LoginPageHost presenter
            , LoginSuccessCallback callback
            , LoginResponse loginResponse
    ) {
        this.presenter = presenter;
        this.callback = callback;
        this.response = loginResponse;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LoginPageHost loginPageHost = this.presenter;
        LoginSuccessCallback loginSuccessCallback = this.callback;
        LoginResponse loginResponse = this.response;
        // Success is reported before any check, so a cancelled or unrelated result still delivers
        // the response captured when the page was launched.
        loginSuccessCallback.onSuccess(loginResponse);
        // Only for 8197 is the host finished, with RESULT_OK or otherwise RESULT_CANCELED.
        // Both results carry the phone platform and the response.
        if (requestCode == 8197) {
            Intent result = new Intent();
            result.putExtra("platform", "phone");
            result.putExtra("response", loginResponse);
            if (resultCode == Activity.RESULT_OK) {
                loginPageHost.getActivity().setResult(Activity.RESULT_OK, result);
                loginPageHost.getActivity().finish();
                return;
            }
            loginPageHost.getActivity().setResult(Activity.RESULT_CANCELED, result);
            loginPageHost.getActivity().finish();
        }
    }
}
