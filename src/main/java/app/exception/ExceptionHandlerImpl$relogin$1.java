/*
 * Consumer passed to the logout call in ExceptionHandlerImpl.relogin. Once logout emits, it
 * records a trace event and an account log line, then asks the handler to open the login page.
 */
package app.exception;

import android.app.Activity;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.retrofit.model.KwaiException;

import logging.AppLogger;
import app.trace.Traces;

public final class ExceptionHandlerImpl$relogin$1<T> implements io.reactivex.functions.Consumer {
    public final Activity activity;
    public final ExceptionHandlerImpl handler;
    public final KwaiException exception;

    @Override
    public void accept(Object o) {
        Traces.Event.of("ExceptionHandlerImpl-startLoginActivity").log();
        AppLogger.info("帐号", "发送登出事件-Exception");
        Activity activity = this.activity;
        // The login page opens only when the captured activity is a GifshowActivity; for any other
        // activity, or null, only the logs are written.
        if (activity instanceof GifshowActivity) {
            handler.startLoginActivity(activity, exception);
        }
    }

    public ExceptionHandlerImpl$relogin$1(Activity activity, ExceptionHandlerImpl handler, KwaiException exception) {
        this.activity = activity;
        this.handler = handler;
        this.exception = exception;
    }
}
