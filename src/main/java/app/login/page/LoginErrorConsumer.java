/*
 * Error handler that turns a server exception into an onFailure call on a LoginErrorCallback.
 * First it logs the result with the first flag false, and, unless the exception is also an
 * antispam exception, it passes it to the global exception handler.
 */
package app.login.page;

import app.login.event.AccountLogger;

import com.kwai.framework.network.access.exception.AntispamException;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.retrofit.model.KwaiException;

import app.context.AppContextHolder;
import logincallback.LoginErrorCallback;
import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer implements Consumer {

    public final LoginErrorCallback callback;

    public LoginErrorConsumer(LoginErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        LoginErrorCallback loginErrorCallback = this.callback;
        Throwable throwable = (Throwable) obj;
        // Only KwaiExceptions reach onFailure; any other throwable gets no callback at all.
        if (throwable instanceof KwaiException) {
            KwaiException kwaiException = (KwaiException) throwable;
            int errorCode = kwaiException.mErrorCode;
            String errorMessage = kwaiException.mErrorMessage;
            // The code is logged before the global handler or the callback runs.
            AccountLogger.logCaptchaResult(false, errorCode);
            // An AntispamException that is also a KwaiException still reaches onFailure, but skips
            // the global handler.
            if (!(throwable instanceof AntispamException)) {
                ExceptionHandler.handleException(AppContextHolder.context, throwable);
            }
            // The callback gets the raw server code and message, so server error 110 arrives as
            // onFailure(110, message).
            loginErrorCallback.onFailure(errorCode, errorMessage);
        } else if (throwable instanceof AntispamException) {
        }
    }
}
