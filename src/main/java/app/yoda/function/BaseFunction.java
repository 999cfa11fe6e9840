package app.yoda.function;

import com.kwai.yoda.bridge.YodaBaseWebView;

import jsbridge.BridgeFunction;

/**
 * A page function that names itself (namespace and command) and answers the page with the
 * FunctionResult its work returns.
 */
public abstract class BaseFunction extends BridgeFunction {
    public abstract String getNameSpace();

    public abstract String getCommandName();

    /** Does the function's work for the page's params. */
    public abstract FunctionResult showErrorPage(YodaBaseWebView webView, String params) throws Exception;

    @Override
    public void handle(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId)
            throws Exception {
        FunctionResult result = showErrorPage(webView, params);
        sendResult(webView, result, nameSpace, command, null, callbackId);
    }
}
