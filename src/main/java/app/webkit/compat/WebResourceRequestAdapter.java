/*
 * Wraps one system request for the wrapper web view's interface. The delegate is a public,
 * non-final field, so reassigning it points all six getters at another request.
 */
package app.webkit.compat;

import android.net.Uri;

import com.kuaishou.webkit.WebResourceRequest;

import java.util.Map;

/**
 * The system request as the wrapper web view's clients see it; each getter reads the system one.
 */
public class WebResourceRequestAdapter implements WebResourceRequest {
    /**
     * Must be non-null, because every getter dereferences it without a check.
     */
    public android.webkit.WebResourceRequest delegate;

    public WebResourceRequestAdapter(android.webkit.WebResourceRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public Uri getUrl() {
        return delegate.getUrl();
    }

    @Override
    public boolean isForMainFrame() {
        return delegate.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        return delegate.isRedirect();
    }

    @Override
    public boolean hasGesture() {
        return delegate.hasGesture();
    }

    @Override
    public String getMethod() {
        return delegate.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        // The header map is returned as the system gives it.
        return delegate.getRequestHeaders();
    }
}
