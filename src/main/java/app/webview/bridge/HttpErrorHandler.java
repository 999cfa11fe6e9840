/*
 * RxJava error consumer for a bridged HTTP request. It logs the message and answers the request's
 * callback with a BridgeResult.
 */
package app.webview.bridge;

import app.webview.bridge.model.HttpRequestParams;
import app.webview.common.WebLogger;

import com.velbeno.gifshow.webview.bridge.WebJsBridge;
import com.velbeno.retrofit.model.KwaiException;

import java.util.Objects;

public final class HttpErrorHandler implements io.reactivex.functions.Consumer {

    public final WebJsBridge.HttpRequestFunction bridge;
    public final HttpRequestParams request;

    public HttpErrorHandler(WebJsBridge.HttpRequestFunction bridge, HttpRequestParams request) {
        this.bridge = bridge;
        this.request = request;
    }

    @Override
    public final void accept(Object error) {
        JsBridgeFunction owner = bridge;
        HttpRequestParams req = request;
        Throwable error2 = (Throwable) error;
        Objects.requireNonNull(owner);
        WebLogger.getInstance().e("JsInjectBridge", "httpRequest:" + error2.getMessage());
        // A KwaiException passes its own error code and message through to the page.
        if (error2 instanceof KwaiException) {
            owner.sendResult(req.mCallback, new BridgeResult(((KwaiException) error2).getErrorCode(), error2.getMessage()));
        } else {
            // Any other throwable becomes code 412, with its message loaded from a string resource
            // id.
            owner.sendResult(req.mCallback, new BridgeResult(412, 2131839058));
        }
    }
}
