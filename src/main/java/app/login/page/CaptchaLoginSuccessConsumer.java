/*
 * Handles a successful captcha login by logging and applying the response, then either reporting
 * success at once or first sending the user through the captcha reset-password page. The detour is
 * taken only when the host has counted at least two wrong passwords, the response is not null and
 * protocol skipping is off. In that case CaptchaCodeExtraWriter supplies the verify code, and
 * CaptchaResetActivityResultListener reports success once the page returns.
 */
package app.login.page;

import loginclient.LoginClient;
import app.login.LoginState;
import app.login.event.AccountLogger;
import app.login3.LoginStateFlags;

import com.velbeno.login.util.LoginPageLauncher;

import accountmodel.LoginResponse;
import loginmodel.LoginPageParams;
import logincallback.LoginSuccessCallback;
import io.reactivex.functions.Consumer;

public final class CaptchaLoginSuccessConsumer implements Consumer {

    public final LoginPageHost presenter;
    public final LoginState form;
    public final LoginPageParams loginParams;
    public final LoginSuccessCallback callback;

    public CaptchaLoginSuccessConsumer(LoginPageHost loginPageHost, LoginState loginState, LoginPageParams loginPageParams, LoginSuccessCallback loginSuccessCallback) {
        this.presenter = loginPageHost;
        this.form = loginState;
        this.loginParams = loginPageParams;
        this.callback = loginSuccessCallback;
    }

    @Override
    public final void accept(Object obj) {
        LoginPageHost loginPageHost = this.presenter;
        LoginState loginState = this.form;
        LoginPageParams loginPageParams = this.loginParams;
        LoginSuccessCallback loginSuccessCallback = this.callback;
        LoginResponse loginResponse = (LoginResponse) obj;
        AccountLogger.logCaptchaResult(true, 1);
        // The response is applied before the branch, so the login takes effect whether or not the
        // reset page opens.
        LoginClient.applyLoginResponse(loginResponse);
        // For example, a passwordErrorCount of 1 reports success directly, while a count of 2
        // opens the reset page with request code 8197.
        if (loginPageHost.passwordErrorCount < 2 || loginResponse == null || LoginStateFlags.isSkipProtocol()) {
            loginSuccessCallback.onSuccess(loginResponse);
            return;
        }
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.CAPTCHA_RESET_PASSWORD);
        launcher.setContext(loginPageHost.getActivity());
        CaptchaCodeExtraWriter captchaCodeExtraWriter = new CaptchaCodeExtraWriter(loginState);
        launcher.setIntentCallback(captchaCodeExtraWriter);
        launcher.setRequestCode(8197);
        launcher.setLoginParams(loginPageParams);
        CaptchaResetActivityResultListener captchaResetActivityResultListener = new CaptchaResetActivityResultListener(loginPageHost, loginSuccessCallback, loginResponse);
        launcher.setResultListener(captchaResetActivityResultListener);
        launcher.launch();
    }
}
