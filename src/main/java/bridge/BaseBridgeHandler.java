package bridge;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.yoda.function.FunctionResult;
import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;

/**
 * A Yoda bridge command that answers the page with a plain success (result 1) or with an error
 * code and message.
 */
public abstract class BaseBridgeHandler extends BridgeFunction {

    public void sendSuccess(YodaBaseWebView webView, String nameSpace, String command, String callbackId) {
        sendResult(webView, FunctionResult.Companion.success(), nameSpace, command, null, callbackId);
    }

    public void sendError(YodaBaseWebView webView, String nameSpace, String command, int code, String message,
            String callbackId) {
        BridgeResult result = new BridgeResult();
        result.mResult = code;
        sendResult(webView, result, nameSpace, command, message, callbackId);
    }
}
