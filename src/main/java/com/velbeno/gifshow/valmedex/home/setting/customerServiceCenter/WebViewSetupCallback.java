/*
 * Sets up each web view created in ValmeDexLiveXWebViewActivity. It exposes a new JsBridge as
 * "Android" and turns on JavaScript, DOM storage, file and content access and playback without a
 * user gesture. It also sets mixed-content mode 1 and installs a PermissionWebChromeClient whose
 * handler is a PermissionRequestInvoker over the same activity. The background is painted opaque
 * black.
 */
package com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter;

import android.graphics.drawable.ColorDrawable;

import com.kuaishou.webkit.WebSettings;
import com.kuaishou.webkit.WebView;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import app.valmedex.customerservice.PermissionRequestInvoker;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexLiveXWebViewActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexLiveXWebViewActivity.kt\ncom/velbeno/gifshow/valmedex/home/setting/customerServiceCenter/ValmeDexLiveXWebViewActivity$onWebViewFragmentAttach$2\n+ 2 ColorDrawable.kt\nandroidx/core/graphics/drawable/ColorDrawableKt\n*L\n1#1,345:1\n27#2:346\n*S KotlinDebug\n*F\n+ 1 ValmeDexLiveXWebViewActivity.kt\ncom/velbeno/gifshow/valmedex/home/setting/customerServiceCenter/ValmeDexLiveXWebViewActivity$onWebViewFragmentAttach$2\n*L\n166#1:346\n*E\n")
public final class WebViewSetupCallback
implements KwaiYodaWebViewFragment.OnWebViewCreatedListener {
    public final ValmeDexLiveXWebViewActivity activity;

    public WebViewSetupCallback(ValmeDexLiveXWebViewActivity valmeDexLiveXWebViewActivity) {
        this.activity = valmeDexLiveXWebViewActivity;
    }

    @Override
    public final void onWebViewCreated(WebView webView) {
        if (PatchProxy.applyVoidOneRefs(webView, this, WebViewSetupCallback.class, "1")) {
            return;
        }
        // Page scripts reach the bridge through the name "Android". A new bridge is made for every
        // web view.
        webView.addJavascriptInterface(activity.new JsBridge(), "Android");
        WebSettings settings = webView.getSettings();
        // Bridge calls from the page need JavaScript enabled.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(1);
        ValmeDexLiveXWebViewActivity hostActivity = this.activity;
        // The chrome client and its handler both hold the host activity, so permission prompts and
        // their results go through that activity.
        webView.setWebChromeClient(new ValmeDexLiveXWebViewActivity.PermissionWebChromeClient(hostActivity, new PermissionRequestInvoker(hostActivity)));
        // -16777216 is 0xFF000000, opaque black, matching the status bar colour set in the
        // activity's onCreate.
        webView.setBackground(new ColorDrawable(-16777216));
    }
}
