package com.velbeno.gifshow.webview.helper;

import android.content.Context;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Map;
import java.util.WeakHashMap;

import app.bridge.context.AbstractBridgeContext;
import app.bridge.context.BridgeContext;
import app.context.AppContextHolder;

/**
 * The bridge center's context of a web view's page (one per web view, kept while the view lives):
 * its context, url and business id.
 */
public final class BridgeContextHelper {
    private static final Map<YodaBaseWebView, BridgeContext> CONTEXTS = new WeakHashMap<>();

    private BridgeContextHelper() {
    }

    public static synchronized BridgeContext getBridgeContext(YodaBaseWebView webView) {
        if (webView == null) {
            return new WebViewBridgeContext(null);
        }
        BridgeContext context = CONTEXTS.get(webView);
        if (context == null) {
            context = new WebViewBridgeContext(webView);
            CONTEXTS.put(webView, context);
        }
        return context;
    }

    private static final class WebViewBridgeContext extends AbstractBridgeContext implements webbridge.WebViewBridgeContext {
        private final YodaBaseWebView webView;

        WebViewBridgeContext(YodaBaseWebView webView) {
            this.webView = webView;
        }

        @Override
        public Context getContext() {
            return webView != null ? webView.getContext() : AppContextHolder.getContext();
        }

        @Override
        public String getUrl() {
            return webView != null ? webView.getUrl() : null;
        }

        @Override
        public String getBizId() {
            return webView != null ? webView.getLaunchModel().getBizId() : null;
        }
    }
}
