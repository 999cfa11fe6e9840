package tokenlogin;

import accountmodel.LoginResponse;

/**
 * Hears how a token login ended: signed in, refused with a message, asked to retry, or failed
 * with an error.
 */
public interface LoginCallback {

    void onLoginSuccess(LoginResponse loginResponse);

    void onLoginFailed(String errorMsg);

    void onRetry(String errorMsg);

    void onError(Throwable throwable);
}
