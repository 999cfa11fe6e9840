/*
 * Handles a page button click: runs the button's JS callback when one is named, then closes the
 * activity.
 */
package app.webview.action;

import util.StringUtils2;

import android.app.Activity;

/**
 * Invokes the JS callback for {@code mOnClick}, if one is set, and finishes the activity.
 */
public final class PageButtonClickListener implements android.view.View.OnClickListener {
    public final com.velbeno.gifshow.webview.jsmodel.ui.JsPageButtonParams buttonParams;
    public final com.velbeno.gifshow.webview.view.WebViewHolder.JsCallback clickCallback;
    public final Activity activity;

    public PageButtonClickListener(com.velbeno.gifshow.webview.jsmodel.ui.JsPageButtonParams buttonParams,
                                   com.velbeno.gifshow.webview.view.WebViewHolder.JsCallback clickCallback,
                                   Activity activity) {
        this.buttonParams = buttonParams;
        this.clickCallback = clickCallback;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        // When StringUtils2 treats mOnClick as empty, the callback is skipped and the click only
        // finishes the activity.
        if (!StringUtils2.isEmpty(buttonParams.mOnClick)) {
            clickCallback.call(buttonParams.mOnClick, null);
        }
        // This runs on every click, so the activity finishes whether or not a callback was called.
        activity.finish();
    }
}
