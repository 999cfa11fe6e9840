/*
 * RxJava error consumer for the QR login request that OAuthResolver starts. A KwaiException is
 * reported to the request's log listener as a resolve error and becomes an ErrorEvent posted
 * through MainThreadRunner. Any other throwable goes to ExceptionHandler together with the
 * activity.
 */
package app.qrscan.action;

import util.MainThreadRunner;

import android.app.Activity;

import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.retrofit.model.KwaiException;

import qrresult.ErrorInfo;

import qrrequest.ResolverConfig;

import qrerror.ErrorEvent;

import io.reactivex.functions.Consumer;

/**
 * 异常错误处理器
 */
public final class ErrorHandlerAction implements Consumer<Throwable> {

    public final OAuthResolver resolver;
    public final ResolverConfig request;
    public final Activity activity;

    public ErrorHandlerAction(OAuthResolver resolver, ResolverConfig request, Activity activity) {
        this.resolver = resolver;
        this.request = request;
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable throwable) {
        // Only this branch notifies the log listener. The progress dialog is closed separately by
        // ProgressDismissAction in doOnError, which runs before this consumer is called.
        if (throwable instanceof KwaiException) {
            if (request.getQRCodeLogListener() != null) {
                request.getQRCodeLogListener().onResolveError(resolver);
            }
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.message = throwable.getMessage();
            errorInfo.showError = true;
            errorInfo.dismissProgress = true;
            MainThreadRunner.post(new ErrorEvent(request, errorInfo));
        } else {
            ExceptionHandler.handleException(activity, throwable);
        }
    }
}
