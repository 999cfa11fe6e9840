package router;

import android.content.Context;
import android.net.Uri;

import app.router3.KrouterDispatcher;

import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import route.RouteRequest;

/**
 * Opens a page by its address: a web address in the app's web view page, any other link through
 * the app's router.
 */
public final class PageRouter {
    public static final PageRouter INSTANCE = new PageRouter();

    private PageRouter() {
    }

    public void open(Context context, String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            KwaiYodaWebViewActivity.launch(context, url);
        } else {
            KrouterDispatcher.route(RouteRequest.fromUri(context, url), null);
        }
    }
}
