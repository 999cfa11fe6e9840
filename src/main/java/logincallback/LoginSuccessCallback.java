package logincallback;

import accountmodel.LoginResponse;

/**
 * Outcome of a verify-code login of an existing phone account (LoginPageHost.performPhoneLogin).
 */
public interface LoginSuccessCallback {

    void onSuccess(LoginResponse loginResponse);

    void onFailure(int errorCode, String errorMessage);

    void onCancel();

    /** A page without its own handling ignores an antispam answer. */
    default void onAntispam() {
    }
}
