/*
 * RxJava error consumer for a bridged upload. It answers the request's callback with code 412 and
 * the error info given at construction.
 */
package app.webview.bridge;

import app.webview.bridge.model.UploadResult;
import app.webview.bridge.params.UploadParams;

import com.velbeno.gifshow.webview.bridge.WebJsBridge;

import java.util.Objects;

public final class UploadErrorHandler implements io.reactivex.functions.Consumer {

    public final WebJsBridge.UploadFunction bridge;
    public final UploadParams request;
    public final UploadResult.Info errorInfo;

    public UploadErrorHandler(WebJsBridge.UploadFunction bridge, UploadParams request, UploadResult.Info errorInfo) {
        this.bridge = bridge;
        this.request = request;
        this.errorInfo = errorInfo;
    }

    @Override
    public final void accept(Object error) {
        JsBridgeFunction owner = bridge;
        UploadParams req = request;
        UploadResult.Info info2 = errorInfo;
        Throwable error2 = (Throwable) error;
        Objects.requireNonNull(owner);
        // The throwable itself is not used; every failure produces the same code and info.
        owner.sendResult(req.mCallback, new UploadResult(412, info2));
    }
}
