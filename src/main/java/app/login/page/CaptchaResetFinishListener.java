/*
 * Result listener for the second captcha reset-password launch made by CaptchaResetResultListener.
 * Whatever result comes back, it finishes the host activity and then reports the stored response
 * as success.
 */
package app.login.page;

import android.content.Intent;

import accountmodel.LoginResponse;
import app.callback5.ActivityResultListener;
import logincallback.LoginSuccessCallback;

public final class CaptchaResetFinishListener implements ActivityResultListener {

    public final LoginPageHost presenter;
    public final LoginSuccessCallback callback;
    public final LoginResponse response;

    public CaptchaResetFinishListener(LoginPageHost loginPageHost, LoginSuccessCallback loginSuccessCallback, LoginResponse loginResponse) {
        this.presenter = loginPageHost;
        this.callback = loginSuccessCallback;
        this.response = loginResponse;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LoginPageHost loginPageHost = this.presenter;
        LoginSuccessCallback loginSuccessCallback = this.callback;
        LoginResponse loginResponse = this.response;
        // The activity is finished before onSuccess is called, and no request or result code is
        // checked, so even a cancelled reset completes the login.
        loginPageHost.getActivity().finish();
        loginSuccessCallback.onSuccess(loginResponse);
    }
}
