/*
 * Builds a cookie string from the cookie manager's current cookies, leaving out the keys in
 * ignoredKeys. Those keys include the token cookie name read from AppContextHolder when the
 * provider is created.
 */
package app.krn2;

import app.context.AppContextHolder;

import bridge.CookieProvider;

import kotlin.collections.CollectionsKt;

import cookie.KwaiCookieManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KwaiCookieProvider implements CookieProvider {

    @NotNull
    public final List<String> ignoredKeys = CollectionsKt.listOf(new String[]{"client_key", "kuaishou.h5_st", AppContextHolder.getTokenCookieName(), "token"});

    @Nullable
    @Override
    public String getCookie(@Nullable String url) {
        // Copying into a new map keeps the removals from changing the manager's own cookies.
        HashMap<String, String> map = new HashMap<>(KwaiCookieManager.Companion.getInstance().getCookies());
        for (String key : ignoredKeys) {
            map.remove(key);
        }
        StringBuilder cookie = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Each pair is written as key=value followed by a semicolon, in HashMap order, which
            // is unspecified. With no cookies, the result is an empty string.
            cookie.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
        }
        return cookie.toString();
    }
}
