package app.webkit.bridge;

import com.kuaishou.webkit.WebView;

/**
 * Legacy callback interface for WebView
 */
@Deprecated
public interface LegacyWebViewCallback {
    
    /**
     * Called when page loading starts
     * 
     * @param webView the WebView that started loading
     */
    void onPageStarted(WebView webView);
    
    /**
     * Called when the URL changes
     * 
     * @param webView the WebView
     * @param url the new URL
     */
    void onUrlChanged(WebView webView, String url);
}
