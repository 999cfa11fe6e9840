/*
 * Single-method callback taking a WebView, usable as a lambda target.
 */
package app.webview.permission;

import com.kuaishou.webkit.WebView;

public interface WebViewCallback {
    void accept(WebView webView);
}
