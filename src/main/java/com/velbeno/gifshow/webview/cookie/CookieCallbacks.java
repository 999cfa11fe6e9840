package com.velbeno.gifshow.webview.cookie;

import app.feed.WebviewSingleton;
import io.reactivex.functions.Consumer;

/** What a sign-in that waited for the logout's cookie removal (app.init.LoginEventConsumer) does then. */
public final class CookieCallbacks {
    /** Writes the signed-in session's cookies. */
    public static final Consumer<CookieInitModule.LogoutFinishEvent> ON_SUCCESS = event -> {
        WebviewSingleton.getInstance().info("CookieInitModule", "initCookie on LogoutEventFinish.");
        CookieInitModule.initCookie();
    };

    private CookieCallbacks() {
    }
}
