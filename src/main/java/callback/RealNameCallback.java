package callback;

import android.app.Activity;

import com.kuaishou.webkit.WebView;
import com.kwai.middleware.facerecognition.BridgeCallbackHelper;

import model.RealNameResult;

/**
 * Answers a verify page's real-name check: the result (with its code) goes to the page's callback.
 * The start time is when the check began.
 */
public class RealNameCallback {
    public final WebView webView;
    public final String callbackId;
    public final Activity activity;

    public RealNameCallback(WebView webView, String callbackId, Activity activity) {
        this.webView = webView;
        this.callbackId = callbackId;
        this.activity = activity;
    }

    public void onSuccess(RealNameResult result, long startTime) {
        result.mResult = 1;
        BridgeCallbackHelper.evaluateBridgeCallback(webView, callbackId, result);
    }

    public void onFailure(int errorCode, RealNameResult result, long startTime) {
        result.mResult = errorCode;
        BridgeCallbackHelper.evaluateBridgeCallback(webView, callbackId, result);
    }
}
