package com.velbeno.gifshow.webview.yoda.utils;

import java.util.function.Function;

import kotlin.Pair;
import webcookie.CookieRepository;

/**
 * The check the web load report makes for each needed cookie name: true when the native cookie
 * store lacks it on one of the domains the client writes its cookies to.
 */
public final class FooterComponent {
    public static final Function<String, Boolean> defaultFilter = name -> {
        for (String domain : CookieRepository.INSTANCE.getSession().getCache().keySet()) {
            String host = domain.startsWith(".") ? domain.substring(1) : domain;
            boolean found = false;
            for (Pair<String, String> cookie : CookieRepository.INSTANCE.getCookieList("https://" + host)) {
                if (name.equals(cookie.getFirst())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return true;
            }
        }
        return false;
    };

    private FooterComponent() {
    }
}
