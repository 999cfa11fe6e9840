package bridgefunction;

import com.kwai.yoda.bridge.YodaBaseWebView;

import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;

/**
 * A page function with no native side: the page is told so (125004, the
 * container's "function not found") instead of waiting for an answer.
 */
public class DefaultFunction extends BridgeFunction {

    @Override
    public void handle(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        BridgeResult result = new BridgeResult();
        result.mResult = 125004;
        sendResult(webView, result, nameSpace, command, "The function is not supported - " + nameSpace + "." + command,
                callbackId);
    }
}
