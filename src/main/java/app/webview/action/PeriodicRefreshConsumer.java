package app.webview.action;

import io.reactivex.functions.Consumer;

/**
 * Refreshes the web view holder for every value it accepts.
 */
public final class PeriodicRefreshConsumer implements Consumer {
    public final com.velbeno.gifshow.webview.view.WebViewHolder webViewHolder;

    public PeriodicRefreshConsumer(com.velbeno.gifshow.webview.view.WebViewHolder webViewHolder) {
        this.webViewHolder = webViewHolder;
    }

    /**
     * The accepted value is ignored; each emission triggers one refresh, so the refresh rate
     * follows the source.
     */
    @Override
    public void accept(Object t) {
        webViewHolder.refresh();
    }
}
