package loginapi;

import accountmodel.LoginResponse;

/** Hears how a one-key (operator) login ended: signed in, cancelled with a code, or failed. */
public interface LoginCallback {
    void onSuccess(LoginResponse loginResponse);

    void onCancel(int code);

    void onError(int code, String message);
}
