/*
 * Presents a visual-state callback from the alternate webkit API as a platform
 * WebView.VisualStateCallback, forwarding each onComplete request id to it.
 */
package app.webkit.compat;

import android.webkit.WebView;

public class KuaishouVisualStateCallbackAdapter extends WebView.VisualStateCallback {
    public com.kuaishou.webkit.WebView.VisualStateCallback delegate;

    public KuaishouVisualStateCallbackAdapter(com.kuaishou.webkit.WebView.VisualStateCallback callback) {
        delegate = callback;
    }

    @Override
    public void onComplete(long requestId) {
        // The field is read once into a local so that the null check and the call use the same
        // reference; a null delegate makes completion a no-op.
        com.kuaishou.webkit.WebView.VisualStateCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onComplete(requestId);
        }
    }
}
