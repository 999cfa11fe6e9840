/*
 * Maps an OkHttp Cookie to its "name=value" form as a Guava Function; a null cookie maps to the
 * empty string.
 */
package com.velbeno.image.network;

import com.google.common.base.Function;

import okhttp3.Cookie;

public final class CookieStringMapper implements Function {
    public static final CookieStringMapper INSTANCE = new CookieStringMapper();

    @Override
    public final Object apply(Object obj) {
        Cookie cookie = (Cookie) obj;
        return cookie != null ? cookie.name() + "=" + cookie.value() : "";
    }
}
