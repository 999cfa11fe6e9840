package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaBaseWebView;

import jsbridge.InvokeContext;
import jsbridge.SecurityGuard;

/**
 * A JS bridge of a Yoda web view that checks each call with its security guard (made once, by
 * createSecurityGuard) before the web view's bridge runs it; a call the guard refuses is dropped.
 */
public abstract class YodaJsBridge {
    protected final YodaBaseWebView webView;

    private SecurityGuard securityGuard;

    public YodaJsBridge(YodaBaseWebView webView) {
        this.webView = webView;
    }

    public abstract SecurityGuard createSecurityGuard();

    public void handleInvoke(InvokeContext invokeContext) {
        if (securityGuard == null) {
            securityGuard = createSecurityGuard();
        }
        if (securityGuard.isApiAllowed(invokeContext.namespace, invokeContext.command)) {
            webView.getJavascriptBridge().invoke(invokeContext.namespace, invokeContext.command,
                    invokeContext.params, invokeContext.callbackId);
        }
    }
}
