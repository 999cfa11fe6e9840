package app.webview.function;

import android.os.Bundle;

import com.kwai.bridge.BridgeCenter;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.helper.BridgeContextHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.bridge2.BridgeCallback;
import app.yoda.bridge.YodaFunction;

/**
 * Passes a page's call to the bridge center's method of the same namespace and command, in the
 * page's bridge context, and answers the page with its data (result 1) or its error code.
 */
public class BridgeCenterFunction extends YodaFunction {
    @Override
    public void handle(final YodaBaseWebView webView, final String nameSpace, final String command, String params,
            final String callbackId) {
        BridgeCenter.callBridge(BridgeContextHelper.getBridgeContext(webView), nameSpace, command, params,
                new BridgeCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        Map<String, Object> result = new LinkedHashMap<>();
                        result.put("result", 1);
                        result.put("data", data);
                        sendResult(webView, result, nameSpace, command, null, callbackId);
                    }

                    @Override
                    public void onError(int code, String message, Bundle extra) {
                        Map<String, Object> result = new LinkedHashMap<>();
                        result.put("result", code);
                        sendResult(webView, result, nameSpace, command, message, callbackId);
                    }
                });
    }
}
