package bridgefunction;

import com.kwai.yoda.bridge.YodaBaseWebView;

import jsbridge.BridgeFunction;

/**
 * A Yoda page function whose work is done by a method (a static method of the bridge's
 * functions, passed by reference).
 */
public class MethodFunction extends BridgeFunction {

    /** The method's form: the page's web view, the function's names, its params and callback id. */
    public interface Method {
        void call(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId)
                throws Exception;
    }

    private final Method method;

    public MethodFunction(Method method) {
        this.method = method;
    }

    @Override
    public void handle(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId)
            throws Exception {
        method.call(webView, nameSpace, command, params, callbackId);
    }
}
