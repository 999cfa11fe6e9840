/*
 * Runnable that delivers a bridge call's result back to page JavaScript by evaluating a script on
 * the web view, then tells the invoke context that the callback went out.
 */
package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.utils.StringUtil;

public final class CallbackScriptTask
implements Runnable {
    public final YodaBaseWebView webView;
    public final String callbackId;
    public final String result;
    public final InvokeContext invokeContext;

    public CallbackScriptTask(YodaBaseWebView yodaBaseWebView, String callbackId, String result, InvokeContext invokeContext) {
        this.webView = yodaBaseWebView;
        this.callbackId = callbackId;
        this.result = result;
        this.invokeContext = invokeContext;
    }

    @Override
    public final void run() {
        YodaBaseWebView yodaBaseWebView = this.webView;
        String callbackId = this.callbackId;
        String result = this.result;
        InvokeContext activeTask = this.invokeContext;
        // The typeof guard makes the script do nothing if the page never defined
        // __yodaBridgeCallback__; callbackId is wrapped in quotes but result is inserted bare, so
        // result must already be a JavaScript literal such as a JSON text.
        yodaBaseWebView.evaluateJavascript(StringUtil.format("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('%s', %s)", callbackId, result));
        // The context is optional; with null only the script runs.
        if (activeTask != null) {
            activeTask.onCallbackSent();
        }
    }
}
