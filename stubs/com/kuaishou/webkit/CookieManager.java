// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: the cookie store, which is the system one.
package com.kuaishou.webkit;

public final class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    private CookieManager() {
    }

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private static android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        system().setAcceptThirdPartyCookies(webView.getSystemWebView(), accept);
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    public void setCookie(String url, String value, ValueCallback<Boolean> callback) {
        system().setCookie(url, value, callback == null ? null : callback::onReceiveValue);
    }

    public String getCookie(String url) {
        return system().getCookie(url);
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        system().removeAllCookies(callback == null ? null : callback::onReceiveValue);
    }

    /** Removes every cookie now, without waiting for a callback. */
    public void removeAllCookie() {
        system().removeAllCookies(null);
    }

    public void removeSessionCookies(ValueCallback<Boolean> callback) {
        system().removeSessionCookies(callback == null ? null : callback::onReceiveValue);
    }

    public boolean hasCookies() {
        return system().hasCookies();
    }

    public void flush() {
        system().flush();
    }
}
