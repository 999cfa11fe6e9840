/*
 * A WebViewClient that must also expose a current URL and a refresh hook.
 */
package app.webview.client;

import com.kuaishou.webkit.WebViewClient;

public abstract class ExtendedWebViewClient extends WebViewClient {

    public abstract String getUrl();

    public abstract void onRefresh();
}
