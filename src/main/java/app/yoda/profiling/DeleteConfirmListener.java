/*
 * Runnable that calls a page-defined JavaScript function, named by callbackName, with a result,
 * then notifies the invoke context that the callback was sent.
 */
package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.utils.StringUtil;

public final class DeleteConfirmListener
implements Runnable {
    public final YodaBaseWebView webView;
    public final String callbackName;
    public final String result;
    public final InvokeContext invokeContext;

    public DeleteConfirmListener(YodaBaseWebView yodaBaseWebView, String callbackName, String result, InvokeContext invokeContext) {
        this.webView = yodaBaseWebView;
        this.callbackName = callbackName;
        this.result = result;
        this.invokeContext = invokeContext;
    }

    @Override
    public final void run() {
        YodaBaseWebView yodaBaseWebView = this.webView;
        String callbackId = this.callbackName;
        String resultJson = this.result;
        InvokeContext activeTask = this.invokeContext;
        // The name is spliced in twice, once for the typeof check and once for the call, so
        // callbackName onDone with result {"ok":1} gives typeof onDone === 'function' &&
        // onDone({"ok":1}).
        yodaBaseWebView.evaluateJavascript(StringUtil.format("typeof %s === 'function' && %s(%s)", callbackId, callbackId, resultJson));
        if (activeTask != null) {
            activeTask.onCallbackSent();
        }
    }
}
