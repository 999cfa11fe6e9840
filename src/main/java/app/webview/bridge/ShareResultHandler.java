/*
 * Forwards a share result to the web view through WebJsBridge's static activity and web view
 * references and its static pending callback id.
 */
package app.webview.bridge;

import android.app.Activity;

import app.webview.callback.BridgeResultCallback;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.bridge.WebJsBridge;

import java.util.Objects;

public final class ShareResultHandler implements BridgeResultCallback {
    public final WebJsBridge.ShareFunction bridge;

    public ShareResultHandler(WebJsBridge.ShareFunction bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onResult(BridgeResult result) {

        JsBridgeFunction owner = bridge;
        Objects.requireNonNull(owner);
        Activity activity = WebJsBridge.activityRef.get();
        YodaBaseWebView webView = WebJsBridge.webViewRef.get();
        // The result is dropped when the activity is gone or finishing, or when the web view
        // reference has been cleared.
        if (activity != null && !activity.isFinishing() && webView != null) {
            owner.sendResultToWebView(webView, WebJsBridge.pendingCallback, result);
        }
    }
}
