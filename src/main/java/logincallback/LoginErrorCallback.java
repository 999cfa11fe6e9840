package logincallback;

import accountmodel.LoginResponse;

/**
 * Outcome of a verify-code login that registers a new phone number.
 */
public interface LoginErrorCallback {

    void onSuccess(LoginResponse loginResponse);

    void onFailure(int errorCode, String errorMessage);

    void onCancel();
}
