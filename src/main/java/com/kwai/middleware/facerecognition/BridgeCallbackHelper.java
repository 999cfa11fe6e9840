package com.kwai.middleware.facerecognition;

import android.text.TextUtils;

import com.kuaishou.webkit.WebView;

import org.json.JSONObject;

import app.utils.GsonUtil2;
import model.ErrorResult;
import util.MainThreadRunner;

/** Answers a verify page's call: the result, as JSON, goes to the page's callback on the main thread. */
public final class BridgeCallbackHelper {
    private BridgeCallbackHelper() {
    }

    public static void callbackWithError(int errorCode, String errorMsg, WebView webView, String callbackId) {
        evaluateBridgeCallback(webView, callbackId, new ErrorResult(errorCode, errorMsg));
    }

    /** Nothing is sent without a page (it may be gone) or a callback id. */
    public static void evaluateBridgeCallback(WebView webView, String callbackId, Object result) {
        if (webView == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        String json = result == null ? "{}" : GsonUtil2.toJson(result);
        String script = "typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__("
                + JSONObject.quote(callbackId) + ", " + json + ")";
        MainThreadRunner.run(() -> webView.evaluateJavascript(script, null));
    }
}
