// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: told when a web view's render process stops or starts answering.
package com.kuaishou.webkit;

public abstract class WebViewRenderProcessClient {

    public abstract void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess renderer);

    public abstract void onRenderProcessResponsive(WebView view, WebViewRenderProcess renderer);
}
