/*
 * Lets a render-process client from the alternate webkit API receive the platform's responsive and
 * unresponsive render-process events. Both overrides forward to the stored client and pass the
 * stored alternate WebView in place of the platform view. The platform renderer is wrapped in a
 * RenderProcessAdapter before it is passed on.
 */
package app.webkit.compat;

import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import com.kuaishou.webkit.WebView;

/**
 * RenderProcessClient适配
 */
public class RenderProcessClientAdapter extends WebViewRenderProcessClient {
    public WebView webView;
    public com.kuaishou.webkit.WebViewRenderProcessClient client;

    public RenderProcessClientAdapter(WebView webView, com.kuaishou.webkit.WebViewRenderProcessClient client) {
        this.webView = webView;
        this.client = client;
    }

    @Override
    public void onRenderProcessResponsive(android.webkit.WebView view, WebViewRenderProcess renderer) {
        // The platform view argument is ignored, so the client always receives the WebView given
        // at construction; a null renderer stays null instead of being wrapped.
        client.onRenderProcessResponsive(webView, renderer != null ? new RenderProcessAdapter(renderer) : null);
    }

    @Override
    public void onRenderProcessUnresponsive(android.webkit.WebView view, WebViewRenderProcess renderer) {
        client.onRenderProcessUnresponsive(webView, renderer != null ? new RenderProcessAdapter(renderer) : null);
    }
}
