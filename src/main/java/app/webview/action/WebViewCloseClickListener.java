package app.webview.action;

import android.app.Activity;

import backpress.BackPressHandler;

import com.kuaishou.webkit.WebView;

/**
 * Goes back in the web view history when the close button is clicked; without history,
 * finishes the activity unless the back press handler consumes the click.
 */
public final class WebViewCloseClickListener implements android.view.View.OnClickListener {
    public final com.velbeno.gifshow.webview.view.WebViewHolder webViewHolder;
    public final Activity activity;

    public WebViewCloseClickListener(
            com.velbeno.gifshow.webview.view.WebViewHolder webViewHolder,
            Activity activity) {
        this.webViewHolder = webViewHolder;
        this.activity = activity;
    }

    /**
     * Behaves exactly like WebViewBackClickListener: a close click first steps back through
     * history instead of closing.
     */
    @Override
    public void onClick(android.view.View v) {
        WebView webView = webViewHolder.webView;
        // Without a web view the click is ignored.
        if (webView != null) {
            if (!webView.canGoBack()) {
                BackPressHandler backPressHandler = webViewHolder.backPressHandler;
                // A null handler, or one returning false, lets the activity finish; returning true
                // keeps it.
                if (backPressHandler == null || !backPressHandler.handleBackPress()) {
                    activity.finish();
                }
            } else {
                webViewHolder.webView.goBack();
            }
        }
    }
}
