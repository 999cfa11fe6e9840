package callback;

import authcallback.AuthErrorListener;

/** Hears whether biometric verification is on for a biz: the server's state, or why it failed. */
public interface IsBiometricEnabledListener extends AuthErrorListener {
    void onSuccess(int state);

    void onFailure(int errorCode, String msg);

    @Override
    default void onFail(int errorCode, String errorMsg) {
        onFailure(errorCode, errorMsg);
    }
}
