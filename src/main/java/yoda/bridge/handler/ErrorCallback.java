/*
 * Error consumer of LoadingPageHandler's stream that reports the failure to the page through the
 * handler's sendError, with a code from ErrorCodeResolver and the throwable's message, which may
 * be null. Once an error arrives, RxJava does not run the completion action, so the handler's
 * subscription field keeps the disposed subscription.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridge.BaseBridgeHandler;
import io.reactivex.functions.Consumer;
import errors.ErrorCodeResolver;

public final class ErrorCallback implements Consumer<Throwable> {
    public final LoadingPageHandler handler;
    public final YodaBaseWebView webView;
    public final String nameSpace;
    public final String command;
    public final String callbackId;

    public ErrorCallback(LoadingPageHandler handler, YodaBaseWebView webView, String nameSpace, String command, String callbackId) {
        this.handler = handler;
        this.webView = webView;
        this.nameSpace = nameSpace;
        this.command = command;
        this.callbackId = callbackId;
    }

    @Override
    public final void accept(Throwable error) {
        BaseBridgeHandler bridgeHandler = this.handler;
        bridgeHandler.sendError(this.webView, this.nameSpace, this.command, ErrorCodeResolver.resolve(error), error.getMessage(), this.callbackId);
    }
}
