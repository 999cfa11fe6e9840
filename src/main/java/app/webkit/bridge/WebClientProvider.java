package app.webkit.bridge;

import com.kuaishou.webkit.WebViewClient;

/**
 * Interface for providing WebViewClient
 */
public interface WebClientProvider {
    
    /**
     * Get the WebViewClient associated with this context
     * 
     * @return the WebViewClient
     */
    WebViewClient getWebViewClient();
    
    /**
     * Get the current URL
     * 
     * @return the current URL string
     */
    String getUrl();
}
