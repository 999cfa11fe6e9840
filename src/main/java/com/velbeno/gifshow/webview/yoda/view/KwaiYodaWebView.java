/*
 * Both loadUrl overloads record the requested url in currentUrl before passing it to the base web
 * view, so the field holds the url most recently asked for.
 */
package com.velbeno.gifshow.webview.yoda.view;

import android.content.Context;
import android.util.AttributeSet;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Map;

/**
 * The container's web view that keeps the url it was last asked to load (currentUrl).
 */
public class KwaiYodaWebView extends YodaBaseWebView {
    /**
     * Null until the first loadUrl call; only the two overrides below set it.
     */
    public String currentUrl;

    public KwaiYodaWebView(Context context) {
        super(context);
    }

    public KwaiYodaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        currentUrl = url;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        currentUrl = url;
        super.loadUrl(url, additionalHttpHeaders);
    }
}
