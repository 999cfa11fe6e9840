package app.webkit.compat;

import com.kuaishou.webkit.WebViewRenderProcess;

/**
 * The system render process as the wrapper web view's clients see it; terminate goes straight to it.
 */
public class RenderProcessAdapter extends WebViewRenderProcess {
    public android.webkit.WebViewRenderProcess delegate;

    public RenderProcessAdapter(android.webkit.WebViewRenderProcess delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean terminate() {
        return delegate.terminate();
    }
}
