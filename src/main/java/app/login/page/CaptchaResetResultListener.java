/*
 * Receives the result of the multi-account selection page that CaptchaLoginErrorConsumer opens for
 * error 711. On RESULT_OK it logs success, records platform 12 and sets the host activity's result
 * to the phone platform with the stored response. It then either finishes the host and reports
 * success, or opens the captcha reset-password page again using RetryCaptchaCodeWriter and
 * CaptchaResetFinishListener. Any other result reports the error code and message captured when
 * the selection page was launched.
 */
package app.login.page;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

import accountmodel.LoginResponse;
import app.callback5.ActivityResultListener;
import app.login.LoginState;
import app.login.event.AccountLogger;
import app.login3.LoginStateFlags;
import loginmodel.LoginPageParams;
import app.account.AccountPreferences;
import logincallback.LoginSuccessCallback;

public final class CaptchaResetResultListener implements ActivityResultListener {

    public final LoginPageHost presenter;
    public final LoginResponse response;
    public final LoginState form;
    public final LoginPageParams loginParams;
    public final LoginSuccessCallback callback;
    /**
     * These hold the error code and message from the original failure, which are replayed through
     * onFailure when the selection page does not return RESULT_OK.
     */
    public final int errorCode;
    public final String errorMessage;

    public CaptchaResetResultListener(
            LoginPageHost presenter,
            LoginResponse loginResponse,
            LoginState loginState,
            LoginPageParams loginPageParams,
            LoginSuccessCallback loginSuccessCallback,
            int errorCode,
            String errorMessage
    ) {
        this.presenter = presenter;
        this.response = loginResponse;
        this.form = loginState;
        this.loginParams = loginPageParams;
        this.callback = loginSuccessCallback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LoginPageHost loginPageHost = this.presenter;
        LoginResponse loginResponse = this.response;
        LoginState loginState = this.form;
        LoginPageParams loginPageParams = this.loginParams;
        LoginSuccessCallback loginSuccessCallback = this.callback;
        int code = this.errorCode;
        String message = this.errorMessage;
        if (resultCode == Activity.RESULT_OK) {
            AccountLogger.logCaptchaResult(true, 1);
            AccountPreferences.setLastThirdPlatform(12);
            Intent result = new Intent();
            result.putExtra("platform", "phone");
            result.putExtra("response", loginResponse);
            // The activity result is set before the branch, so it is already in place whether the
            // activity finishes here or later in CaptchaResetFinishListener.
            loginPageHost.getActivity().setResult(Activity.RESULT_OK, result);
            // The reset page opens only with two or more wrong passwords, a non-null result intent
            // and protocol skipping off. For example, a count of 1 finishes right away.
            if (loginPageHost.passwordErrorCount >= 2 && intent != null && !LoginStateFlags.isSkipProtocol()) {
                LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.CAPTCHA_RESET_PASSWORD);
                launcher.setContext(loginPageHost.getActivity());
                RetryCaptchaCodeWriter retryCaptchaCodeWriter = new RetryCaptchaCodeWriter(loginState);
                launcher.setIntentCallback(retryCaptchaCodeWriter);
                launcher.setRequestCode(8197);
                launcher.setLoginParams(loginPageParams);
                CaptchaResetFinishListener captchaResetFinishListener = new CaptchaResetFinishListener(loginPageHost, loginSuccessCallback, loginResponse);
                launcher.setResultListener(captchaResetFinishListener);
                launcher.launch();
                return;
            }
            // The activity is finished before onSuccess, the same order CaptchaResetFinishListener
            // uses.
            loginPageHost.getActivity().finish();
            loginSuccessCallback.onSuccess(loginResponse);
            return;
        }
        loginSuccessCallback.onFailure(code, message);
    }
}
