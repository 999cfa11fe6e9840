/*
 * Configures each WebView the Yoda fragment creates: it exposes the activity's JsBridge to page
 * scripts, enables JavaScript, DOM storage, gesture-free media playback and file/content access,
 * installs a permission-aware chrome client and paints the background black.
 */
package com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter;

import android.graphics.drawable.ColorDrawable;

import com.kuaishou.webkit.WebSettings;
import com.kuaishou.webkit.WebView;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import app.valmedex.customerservice.PermissionRequestInvoker;

public final class WebViewConfigurer implements KwaiYodaWebViewFragment.OnWebViewCreatedListener {
    /**
     * Every configured WebView gets its bridge and chrome client from this one activity.
     */
    public final ValmeDexLiveXWebViewActivity activity;

    public WebViewConfigurer(ValmeDexLiveXWebViewActivity valmeDexLiveXWebViewActivity) {
        this.activity = valmeDexLiveXWebViewActivity;
    }

    @Override // com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment.OnWebViewCreatedListener
    public final void onWebViewCreated(WebView webView) {
        // If PatchProxy reports the call as handled, return early and leave the WebView
        // unconfigured.
        if (PatchProxy.applyVoidOneRefs(webView, this, WebViewConfigurer.class, "1")) {
            return;
        }
        // The inner-class bridge is bound to this activity and is reachable from page scripts
        // under the global name "Android".
        webView.addJavascriptInterface(this.activity.new JsBridge(), "Android");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(1);
        // The invoker is built from the same activity, so permission requests from the page go
        // through that activity.
        webView.setWebChromeClient(new ValmeDexLiveXWebViewActivity.PermissionWebChromeClient(this.activity, new PermissionRequestInvoker(this.activity)));
        // -16777216 is 0xFF000000, opaque black as an ARGB color int.
        webView.setBackground(new ColorDrawable(-16777216));
    }
}
