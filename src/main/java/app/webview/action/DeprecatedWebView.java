/*
 * Creates a KwaiYodaWebView from a context alone, passing null attributes and default style 0.
 */
package app.webview.action;

import android.content.Context;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebView;

@Deprecated
public class DeprecatedWebView extends KwaiYodaWebView {
    public DeprecatedWebView(Context context) {
        super(context, null, 0);
    }
}
