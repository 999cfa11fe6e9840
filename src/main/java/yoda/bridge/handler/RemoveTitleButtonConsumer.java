/*
 * Callback for RemoveTitleButtonHandler that asks the web view's title bar manager to remove the
 * button described by the parsed ButtonParams. A missing manager provider or title bar manager
 * makes it do nothing, but the web view itself must not be null, because getManagerProvider is
 * called on it unchecked.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;

import io.reactivex.functions.Consumer;
import manager.ManagerProvider;
import manager.TitleBarManager;

public final class RemoveTitleButtonConsumer implements Consumer<ButtonParams> {
    public final YodaBaseWebView webView;

    public RemoveTitleButtonConsumer(YodaBaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void accept(ButtonParams params) {
        YodaBaseWebView yodaBaseWebView = this.webView;
        ManagerProvider managerProvider = yodaBaseWebView.getManagerProvider();
        if (managerProvider != null) {
            TitleBarManager titleBarManager = managerProvider.getTitleBarManager();
            if (titleBarManager != null) {
                titleBarManager.removeButton(params);
            }
        }
    }
}
