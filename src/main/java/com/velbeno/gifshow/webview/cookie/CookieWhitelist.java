package com.velbeno.gifshow.webview.cookie;

import com.kuaishou.webkit.CookieManager;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * The cookies of the web container: the names of the cookies its pages need (none are listed),
 * and the provider of a page's cookies from the web view's cookie store.
 */
public final class CookieWhitelist {
    public static final List<String> names = Collections.emptyList();

    /** The cookie header the web view's store holds for a url; null when it holds none. */
    public static final Function<String, String> provider = url -> CookieManager.getInstance().getCookie(url);

    private CookieWhitelist() {
    }
}
