/*
 * Handles a back click on a web page by stepping back through the web view history when it can.
 * Otherwise it offers the click to the holder's back press handler and finishes the activity only
 * if that handler is absent or declines.
 */
package app.webview.action;

import android.app.Activity;

import backpress.BackPressHandler;

import com.kuaishou.webkit.WebView;

/**
 * Goes back in the web view history; without history, finishes the activity unless the
 * back press handler consumes the click.
 */
public final class WebViewBackClickListener implements android.view.View.OnClickListener {
    public final com.velbeno.gifshow.webview.view.WebViewHolder webViewHolder;
    public final Activity activity;

    public WebViewBackClickListener(com.velbeno.gifshow.webview.view.WebViewHolder webViewHolder, Activity activity) {
        this.webViewHolder = webViewHolder;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        WebView webView = webViewHolder.webView;
        // With no web view attached, the click does nothing at all.
        if (webView != null) {
            if (!webView.canGoBack()) {
                BackPressHandler backPressHandler = webViewHolder.backPressHandler;
                // A handler that returns true keeps the activity open; a null handler or a false
                // return finishes it.
                if (backPressHandler == null || !backPressHandler.handleBackPress()) {
                    activity.finish();
                }
            } else {
                webViewHolder.webView.goBack();
            }
        }
    }
}
