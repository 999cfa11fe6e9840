package logincallback;

import accountmodel.LoginResponse;

/**
 * Receives the steps and outcome of a password login sent by LoginPageHost.login: the request
 * ending, success, failure, a wrong password, the offer to switch to captcha login and an account
 * picked after a multi-account answer.
 */
public interface LoginResultCallback {

    void onRequestFinished();

    void onLoginSuccess(LoginResponse loginResponse);

    void onLoginFailed(int errorCode, String errorMessage);

    void onAccountSelected(LoginResponse loginResponse, boolean z);

    void onSwitchDialogCancelled();

    /** A page without its own handling ignores the wrong-password report. */
    default void onPasswordError(int errorCode, String errorMessage) {
    }

    /** A page without its own handling ignores the switch dialog being shown. */
    default void onSwitchDialogShown() {
    }

    /** A page without its own handling ignores the switch to captcha login. */
    default void onSwitchToCaptchaLogin() {
    }
}
