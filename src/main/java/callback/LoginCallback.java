package callback;

import accountmodel.LoginResponse;

/**
 * Hears how a token login (PlatformLogin) ended: signed in, refused with a code and message, asked
 * to retry, cancelled, or failed with an error. A caller that offers no cancel ignores it.
 */
public interface LoginCallback {

    void onSuccess(LoginResponse response);

    void onFailure(int errorCode, String errorMessage);

    void onRetry(String platform);

    default void onCancel(String platform) {
    }

    void onError(Throwable throwable);
}
