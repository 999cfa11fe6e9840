/*
 * Routes title bar page actions to the web view held by the title bar manager's container. Three
 * built-in actions ("close", "backOrClose", "none") are wrapped in button parameters and reported
 * as a title bar click; any other non-empty action string is run as JavaScript in the page.
 */
package webview.yoda.glue;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.velbeno.gifshow.webview.view.WebTitleBar;
import com.velbeno.gifshow.webview.yoda.KwaiTitleBarManager;

import app.deviceinfo2.YodaWebViewExtensionsKt;
import text.StringUtils;

public final class PageActionListener implements WebTitleBar.OnPageActionListener {
    public final KwaiTitleBarManager holder;

    public PageActionListener(KwaiTitleBarManager manager) {
        this.holder = manager;
    }

    @Override
    public final void onPageAction(String pageAction, Object obj) {
        KwaiTitleBarManager manager = this.holder;
        Object webView = manager.container.webView;
        // If the container's web view is null or is not a Yoda web view, the action is dropped.
        if (!(webView instanceof YodaBaseWebView)) {
            return;
        }
        boolean isTitleBarAction = "close".equals(pageAction) || "backOrClose".equals(pageAction) || "none".equals(pageAction);
        if (isTitleBarAction) {
            ButtonParams buttonParams = new ButtonParams();
            buttonParams.mPageAction = pageAction;
            YodaWebViewExtensionsKt.titleBarClicked((YodaBaseWebView) webView, buttonParams);
            return;
        }
        if (StringUtils.isEmpty(pageAction)) {
            return;
        }
        ((YodaBaseWebView) manager.container.webView).evaluateJavascript(pageAction);
    }
}
