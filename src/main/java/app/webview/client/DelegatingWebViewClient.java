/*
 * Forwards every WebView callback to a WebViewClient taken from a WebClientProvider, passing
 * arguments and return values through unchanged. getUrl and onRefresh are routed by the delegate's
 * type: an ExtendedWebViewClient is checked first, then a UrlProvider, and any other delegate
 * gives an empty URL and ignores refresh.
 */
package app.webview.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;

import app.webkit.bridge.WebClientProvider;

import com.kuaishou.webkit.ClientCertRequest;
import com.kuaishou.webkit.HttpAuthHandler;
import com.kuaishou.webkit.RenderProcessGoneDetail;
import com.kuaishou.webkit.SslErrorHandler;
import com.kuaishou.webkit.WebResourceError;
import com.kuaishou.webkit.WebResourceRequest;
import com.kuaishou.webkit.WebResourceResponse;
import com.kuaishou.webkit.WebView;
import com.kuaishou.webkit.WebViewClient;

public class DelegatingWebViewClient extends ExtendedWebViewClient {

    public final WebClientProvider host;

    /**
     * Read on each callback and never fetched again from host, so a different client only takes
     * effect if this public field is reassigned.
     */
    public WebViewClient delegate;

    public DelegatingWebViewClient(WebClientProvider host) {
        this.host = host;
        // Taken once here; a null client makes each forwarded callback throw NullPointerException,
        // while getUrl returns an empty string and onRefresh does nothing.
        delegate = host.getWebViewClient();
    }

    @Override
    public String getUrl() {
        WebViewClient webClient = delegate;
        // Because ExtendedWebViewClient is checked first, a delegate of both kinds answers through
        // that path; when neither type matches, an empty string is returned, not null.
        if (webClient instanceof ExtendedWebViewClient) {
            return ((ExtendedWebViewClient) webClient).getUrl();
        } else if (webClient instanceof UrlProvider) {
            return ((UrlProvider) webClient).getUrl();
        }
        return "";
    }

    @Override
    public void onRefresh() {
        WebViewClient webChromeClient = delegate;
        // Same order as getUrl, so for a given delegate both hooks reach the same implementation.
        if (webChromeClient instanceof ExtendedWebViewClient) {
            ((ExtendedWebViewClient) webChromeClient).onRefresh();
        } else if (webChromeClient instanceof UrlProvider) {
            ((UrlProvider) webChromeClient).onRefresh();
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        delegate.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // The delegate decides whether to proceed with, cancel or ignore the certificate request.
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returned unchanged, so the delegate alone decides whether the renderer loss is reported
        // as handled.
        return delegate.onRenderProcessGone(view, detail);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null from the delegate lets WebView load the resource itself; a returned response
        // replaces it.
        return delegate.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // True from the delegate stops this WebView from loading the URL; false lets it load.
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    /**
     * The deprecated overloads are forwarded too, so a direct call reaches the delegate instead of
     * the inherited default.
     */
    @Deprecated
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return delegate.shouldInterceptRequest(view, url);
    }

    @Deprecated
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Both messages are passed on, and the delegate sends one of them.
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The delegate must call proceed or cancel on the handler; this class makes no choice of
        // its own.
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Deprecated
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Deprecated
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Here host is the request's host argument, which shadows the host field within this
        // method.
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }
}
