/*
 * The URL and refresh pair of ExtendedWebViewClient, as a plain interface.
 */
package app.webview.client;

public interface UrlProvider {

    String getUrl();

    void onRefresh();
}
