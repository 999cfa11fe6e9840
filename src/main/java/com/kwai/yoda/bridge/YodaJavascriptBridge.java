package com.kwai.yoda.bridge;

import android.webkit.JavascriptInterface;

import bridgefunction.DefaultFunction;

import com.kwai.yoda.Yoda;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import errors.ErrorCodeResolver;

import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;

import org.json.JSONObject;

import util.MainThreadRunner;

/**
 * The JS bridge of a web view, the page's __yodaBridge__: the page's calls to native functions;
 * whether its calls are checked by the new bridge auth, which the host turns on; and the events it
 * sends to the page.
 */
public class YodaJavascriptBridge {
    private final YodaBaseWebView webView;

    private volatile boolean newAuthEnabled;

    public YodaJavascriptBridge(YodaBaseWebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, "__yodaBridge__");
    }

    /**
     * A page's call, on the main thread: the function a custom registry finds (the bridge center's
     * among them), else the container's own, answers the page's callback; with none, the page is
     * told it is not supported; a function that fails answers its failure.
     */
    @JavascriptInterface
    public void invoke(String nameSpace, String command, String params, String callbackId) {
        MainThreadRunner.run(() -> {
            BridgeFunction function = Yoda.get().findCustomFunction(webView, nameSpace, command);
            if (function == null) {
                function = Yoda.get().findOwnFunction(nameSpace, command);
            }
            BridgeFunction handler = function != null ? function : new DefaultFunction();
            try {
                handler.handle(webView, nameSpace, command, params, callbackId);
            } catch (Exception e) {
                ExceptionHandler.handleCaughtException(e);
                sendError(handler, nameSpace, command, e, callbackId);
            }
        });
    }

    /** Answers the page's call with its function's failure: a YodaException's code (else 125002) and message. */
    protected void sendError(BridgeFunction function, String nameSpace, String command, Exception error, String callbackId) {
        BridgeResult result = new BridgeResult();
        result.mResult = ErrorCodeResolver.resolve(error);
        function.sendResult(webView, result, nameSpace, command, error.getMessage(), callbackId);
    }

    /** Fires eventName on the page's window, with the payload's JSON text as its detail. */
    public void dispatchEvent(String eventName, String json) {
        webView.evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(eventName)
                + ", {detail: " + JSONObject.quote(json) + "}))");
    }

    public boolean isNewAuthEnabled() {
        return newAuthEnabled;
    }

    public void setNewAuthEnabled(boolean newAuthEnabled) {
        this.newAuthEnabled = newAuthEnabled;
    }
}
