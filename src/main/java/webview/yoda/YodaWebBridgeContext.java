/*
 * JS bridge for one KwaiYodaWebView that installs BridgeWhitelistGuard as its security guard and
 * filters incoming invokes by the page's current URL.
 */
package webview.yoda;

import app.yoda.profiling.YodaJsBridge;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebView;

import webcookie.CookieRepository;

import java.lang.ref.WeakReference;

import jsbridge.InvokeContext;
import jsbridge.SecurityGuard;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public class YodaWebBridgeContext extends YodaJsBridge {
    @NotNull
    public final KwaiYodaWebView webView;

    @Override
    @NotNull
    public SecurityGuard createSecurityGuard() {
        // The guard gets a new weak reference to the view, so it does not keep the view reachable;
        // once the view is collected, its API list is empty.
        return new BridgeWhitelistGuard(new WeakReference<>(this.webView));
    }

    public YodaWebBridgeContext(@NotNull KwaiYodaWebView webView) {
        super(webView);
        Intrinsics.checkNotNullParameter(webView, "webView");
        this.webView = webView;
    }

    @Override
    public void handleInvoke(@NotNull InvokeContext invokeContext) {
        // Calls are forwarded only when the current URL is null or blank, or CookieRepository
        // allows it. Any other call is dropped here.
        Intrinsics.checkNotNullParameter(invokeContext, "invokeContext");
        String url = this.webView.currentUrl;
        // isAllowed is consulted only for a non-blank URL.
        if (url == null || StringsKt.isBlank(url) || CookieRepository.INSTANCE.isAllowed(url)) {
            super.handleInvoke(invokeContext);
        }
    }
}
