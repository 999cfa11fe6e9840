package app.webkit.bridge;

import com.kuaishou.webkit.WebView;

/**
 * Interface for hosts that embed WebView functionality
 */
public interface WebViewEmbeddingHost {

    /**
     * Set the embedded WebView state
     * 
     * @param isEmbedded true if WebView is embedded
     */
    void setWebViewEmbedded(boolean isEmbedded);

    /**
     * Set the visibility of the progress indicator
     * 
     * @param visibility the visibility state
     */
    void setProgressVisibility(int visibility);

    /**
     * Check if the WebView is embedded in this host
     * 
     * @return true if WebView is embedded
     */
    boolean isWebViewEmbedded();

    /**
     * Set the progress
     * 
     * @param progress the progress
     */
    void setProgress(int progress);

    /**
     * Callback for WebView loading events
     */
    interface WebViewLoadCallback {
        /**
         * Called when the URL changes
         * 
         * @param webView the WebView
         * @param url the new URL
         */
        void onUrlChanged(WebView webView, String url);

        /**
         * Called when page loading starts
         * 
         * @param webView the WebView that started loading
         */
        void onPageStarted(WebView webView);
    }
}
