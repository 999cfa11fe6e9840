package com.kwai.yoda.bridge;

import org.json.JSONObject;

/**
 * The JS bridge of a web view: whether its calls are checked by the new bridge auth, which the
 * host turns on; and the events it sends to the page.
 */
public class YodaJavascriptBridge {
    private final YodaBaseWebView webView;

    private volatile boolean newAuthEnabled;

    public YodaJavascriptBridge(YodaBaseWebView webView) {
        this.webView = webView;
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
