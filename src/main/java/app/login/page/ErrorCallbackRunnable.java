/*
 * Runnable that LoginFailureConsumer posts to the UI thread when a wrong password stays below the
 * switch threshold. It passes the saved error code and message to onPasswordError.
 */
package app.login.page;

import logincallback.LoginResultCallback;

public final class ErrorCallbackRunnable implements Runnable {

    public final LoginResultCallback callback;
    public final int errorCode;
    public final String errorMessage;

    public ErrorCallbackRunnable(LoginResultCallback callback, int errorCode, String errorMessage) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        LoginResultCallback loginResultCallback = this.callback;
        int code = this.errorCode;
        String message = this.errorMessage;
        // A null callback makes run a no-op.
        if (loginResultCallback != null) {
            loginResultCallback.onPasswordError(code, message);
        }
    }
}
