/*
 * Hands out one bridge context per web view through getBridgeContext, caching it in a weak-keyed
 * map so the cache alone does not keep the view alive. Each context reaches its view only through
 * a weak reference and falls back to the app context, or to null for the url and business id, once
 * the view is gone.
 */
package com.velbeno.gifshow.webview.helper;

import android.content.Context;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.ref.WeakReference;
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
    /**
     * The values hold their view only weakly, so nothing in the map keeps its own key alive and
     * entries can drop once the view is collected.
     */
    private static final Map<YodaBaseWebView, BridgeContext> CONTEXTS = new WeakHashMap<>();

    private BridgeContextHelper() {
    }

    /**
     * Synchronized because WeakHashMap is not thread-safe and the get-then-put must not race.
     */
    public static synchronized BridgeContext getBridgeContext(YodaBaseWebView webView) {
        if (webView == null) {
            // A null view gets a fresh, uncached context on each call: app context, null url, null
            // business id.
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
        private final WeakReference<YodaBaseWebView> webViewRef;

        WebViewBridgeContext(YodaBaseWebView webView) {
            this.webViewRef = new WeakReference<>(webView);
        }

        @Override
        public Context getContext() {
            YodaBaseWebView webView = webViewRef.get();
            // Falls back to the application context after the view has been collected, so callers
            // always get a context.
            return webView != null ? webView.getContext() : AppContextHolder.getContext();
        }

        @Override
        public String getUrl() {
            YodaBaseWebView webView = webViewRef.get();
            return webView != null ? webView.getUrl() : null;
        }

        @Override
        public String getBizId() {
            YodaBaseWebView webView = webViewRef.get();
            // Reads the business id from the view's launch model on each call rather than storing
            // it.
            return webView != null ? webView.getLaunchModel().getBizId() : null;
        }
    }
}
