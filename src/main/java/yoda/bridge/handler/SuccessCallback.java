/*
 * Success consumer of LoadingPageHandler's stream that puts the page state it receives into a
 * BridgeResult as the result code. It sends that result through the handler's sendResult, with an
 * empty string as the fourth argument and the stored callbackId.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridge.BaseBridgeHandler;
import jsbridge.BridgeResult;
import io.reactivex.functions.Consumer;

public final class SuccessCallback implements Consumer<Integer> {
    public final LoadingPageHandler handler;
    public final YodaBaseWebView webView;
    public final String nameSpace;
    public final String command;
    public final String callbackId;

    public SuccessCallback(LoadingPageHandler handler, YodaBaseWebView webView, String nameSpace, String command, String callbackId) {
        this.handler = handler;
        this.webView = webView;
        this.nameSpace = nameSpace;
        this.command = command;
        this.callbackId = callbackId;
    }

    @Override
    public final void accept(Integer state) {
        BaseBridgeHandler bridgeHandler = this.handler;
        // Unboxing cannot meet null here, since an RxJava 2 emitter never delivers null. A state
        // of 3 becomes result code 3.
        int intValue = state;
        BridgeResult result = new BridgeResult();
        result.mResult = intValue;
        bridgeHandler.sendResult(this.webView, result, this.nameSpace, this.command, "", this.callbackId);
    }
}
