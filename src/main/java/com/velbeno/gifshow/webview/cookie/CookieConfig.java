package com.velbeno.gifshow.webview.cookie;

import com.google.common.collect.ImmutableList;

/**
 * The session cookies the client writes for its web pages: the user id, then the service token
 * (the "token" cookie the app's API calls carry too, by which the server knows the caller).
 */
public final class CookieConfig {
    public static final ImmutableList<String> ENTRIES = ImmutableList.of("userId", "token");

    private CookieConfig() {
    }
}
