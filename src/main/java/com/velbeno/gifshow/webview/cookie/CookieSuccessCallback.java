package com.velbeno.gifshow.webview.cookie;

import app.feed.WebviewSingleton;
import io.reactivex.functions.Consumer;

/** Logs the end of the cookie removal after a logout (app.init.CookieInitConsumer). */
public final class CookieSuccessCallback implements Consumer<Object> {
    public static final CookieSuccessCallback INSTANCE = new CookieSuccessCallback();

    @Override
    public void accept(Object result) {
        WebviewSingleton.getInstance().log("CookieInitModule", "forceRemoveAllCookie done: " + result);
    }
}
