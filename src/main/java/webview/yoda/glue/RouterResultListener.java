/*
 * Turns a router result into a boolean on an Rx emitter: code 200 emits true, and any other code
 * is logged with its value and emits false.
 */
package webview.yoda.glue;

import app.router3.RouteErrorListener;
import errors.RouteError;

import logger.YodaLogger;

public final class RouterResultListener implements RouteErrorListener {
    public final io.reactivex.ObservableEmitter emitter;

    public RouterResultListener(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onError(RouteError routeError) {
        io.reactivex.Emitter emitter = this.emitter;
        int code = routeError.code;
        // For example, code 404 logs "[404]" and emits false; in either case the emitter is not
        // completed here.
        if (code != 200) {
            YodaLogger.instance.logError(String.format("Kwai Yoda Client use kRouter fail. [%d]", Integer.valueOf(code)));
            emitter.onNext(Boolean.FALSE);
            return;
        }
        emitter.onNext(Boolean.TRUE);
    }
}
