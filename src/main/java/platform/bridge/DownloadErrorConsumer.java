package platform.bridge;

import app.bridge2.BridgeCallback;
import io.reactivex.functions.Consumer;

import com.kwai.bridge.common.CommonBridgeHandler;
import com.kwai.feature.api.platform.bridge.beans.JsDownloadParams;

public final class DownloadErrorConsumer
        implements Consumer {
    public final CommonBridgeHandler bridge;
    public final BridgeCallback callback;
    public final JsDownloadParams params;

    public DownloadErrorConsumer(CommonBridgeHandler bridgeHandler, BridgeCallback bridgeCallback, JsDownloadParams jsDownloadParams) {
        this.bridge = bridgeHandler;
        this.callback = bridgeCallback;
        this.params = jsDownloadParams;
    }


    @Override
    public final void accept(Object object) {
        CommonBridgeHandler bridgeHandler = this.bridge;
        BridgeCallback bridgeCallback = this.callback;
        JsDownloadParams jsDownloadParams = this.params;
        String string = ((Throwable) object).getMessage();
        bridgeHandler.notifyDownloadFailed(bridgeCallback, jsDownloadParams, string);
    }
}
