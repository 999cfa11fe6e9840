package yoda.webview;

import app.utils.GsonUtil2;

import com.kwai.yoda.bridge.YodaBaseWebView;

public final class YodaBridgeUtils {

    /**
     * Serializes the payload to JSON and sends it to the page through the JS bridge.
     * Only the event name and the payload are used.
     */
    public static void dispatchBridgeEvent(YodaBaseWebView webView, String eventName, Object param, long versionCode, String pageId, String nodeName) {
        String checkJson = GsonUtil2.toJson(param);
        // The page receives eventName with the payload as JSON text; the other arguments are
        // accepted but never read.
        webView.getJavascriptBridge().dispatchEvent(eventName, checkJson);
    }
}
