/*
 * Adapts a service-worker client from the alternate webkit API so it can be used where the
 * platform expects an android.webkit.ServiceWorkerClient. Each intercepted platform request is
 * wrapped in a WebResourceRequestAdapter and passed to the delegate. When the delegate returns a
 * response, its MIME type, encoding, data, headers and status are copied into a new platform
 * WebResourceResponse.
 */
package app.webkit.compat;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * ServiceWorkerClient适配
 */
public class KuaishouServiceWorkerClientAdapter extends ServiceWorkerClient {
    public com.kuaishou.webkit.ServiceWorkerClient delegate;

    public KuaishouServiceWorkerClientAdapter(com.kuaishou.webkit.ServiceWorkerClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // A null platform request stays null instead of being wrapped.
        com.kuaishou.webkit.WebResourceResponse t = delegate.shouldInterceptRequest(
                request != null ? new WebResourceRequestAdapter(request) : null);

        WebResourceResponse response = null;
        // When the delegate returns null, null is passed on to the platform, so the request is
        // left unintercepted.
        if (t == null) {
            return response;
        }

        response = new WebResourceResponse(t.getMimeType(), t.getEncoding(), t.getData());
        response.setResponseHeaders(t.getResponseHeaders());
        // If the platform rejects the status code or reason phrase, the exception is printed and
        // the response is still returned without that status.
        try {
            response.setStatusCodeAndReasonPhrase(t.getStatusCode(), t.getReasonPhrase());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return response;
    }
}
