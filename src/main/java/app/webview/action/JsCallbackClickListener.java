/*
 * Calls the JS callback with the button's mOnClick value and a null argument, without checking
 * that value or closing anything.
 */
package app.webview.action;

/**
 * Simple click handler that delegates to the JS callback named by {@code mOnClick}.
 */
public final class JsCallbackClickListener implements android.view.View.OnClickListener {
    public final com.velbeno.gifshow.webview.view.WebViewHolder.JsCallback clickCallback;
    public final com.velbeno.gifshow.webview.jsmodel.ui.JsPageButtonParams buttonParams;

    public JsCallbackClickListener(com.velbeno.gifshow.webview.view.WebViewHolder.JsCallback clickCallback,
                                   com.velbeno.gifshow.webview.jsmodel.ui.JsPageButtonParams buttonParams) {
        this.clickCallback = clickCallback;
        this.buttonParams = buttonParams;
    }

    @Override
    public void onClick(android.view.View v) {
        // Unlike PageButtonClickListener, this passes an empty mOnClick through unchanged and
        // leaves the activity open.
        clickCallback.call(buttonParams.mOnClick, null);
    }
}
