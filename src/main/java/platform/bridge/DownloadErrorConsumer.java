/*
 * Rx error handler for a download flow. It casts the emitted object to Throwable and passes its
 * message, which may be null, to reportDownloadFailure together with the stored callback and
 * download params.
 */
package platform.bridge;

import app.bridge2.BridgeCallback;
import io.reactivex.functions.Consumer;

import com.kwai.bridge.common.ValmeDexBridgeHandler;
import com.kwai.feature.api.platform.bridge.beans.JsDownloadParams;

public final class DownloadErrorConsumer
        implements Consumer {
    public final ValmeDexBridgeHandler bridge;
    public final BridgeCallback callback;
    public final JsDownloadParams params;

    public DownloadErrorConsumer(ValmeDexBridgeHandler bridgeHandler, BridgeCallback bridgeCallback, JsDownloadParams jsDownloadParams) {
        this.bridge = bridgeHandler;
        this.callback = bridgeCallback;
        this.params = jsDownloadParams;
    }


    @Override
    public final void accept(Object object) {
        ValmeDexBridgeHandler bridgeHandler = this.bridge;
        BridgeCallback bridgeCallback = this.callback;
        JsDownloadParams jsDownloadParams = this.params;
        // The message is passed as it is, with no fallback text when it is null.
        String string = ((Throwable) object).getMessage();
        bridgeHandler.reportDownloadFailure(bridgeCallback, jsDownloadParams, string);
    }
}
