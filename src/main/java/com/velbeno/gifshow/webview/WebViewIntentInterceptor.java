package com.velbeno.gifshow.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import interceptor.FallbackInterceptor;
import interceptor.IntentInterceptor;

/**
 * The web view's part in the app's link router: a network url no activity takes opens in the web
 * page, and so does the url a webview/yodaweb link of the app's scheme names when nothing else
 * resolved it. Activities of this app resolved for a link are left as they are.
 */
public class WebViewIntentInterceptor implements FallbackInterceptor, IntentInterceptor {

    @Override
    public Intent createIntent(Context context, String url) {
        return KwaiYodaWebViewActivity.intentBuilder(context, url).build();
    }

    @Override
    public Intent interceptResolved(Context context, Intent intent) {
        return intent;
    }

    @Override
    public Intent interceptResult(Context context, Uri uri, Intent result) {
        if (result != null || uri == null || !uri.isHierarchical()
                || !("webview".equals(uri.getHost()) || "yodaweb".equals(uri.getHost()))) {
            return result;
        }
        String url = uri.getQueryParameter("url");
        return URLUtil.isNetworkUrl(url) ? createIntent(context, url) : null;
    }
}
