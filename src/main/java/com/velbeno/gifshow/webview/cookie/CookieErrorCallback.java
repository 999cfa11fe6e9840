/*
 * A single shared Consumer that writes a failed post-logout cookie removal, with its throwable, to
 * the web view log under the CookieInitModule tag.
 */
package com.velbeno.gifshow.webview.cookie;

import app.feed.WebviewSingleton;
import io.reactivex.functions.Consumer;

/** Logs a failed cookie removal after a logout (app.init.CookieInitConsumer). */
public final class CookieErrorCallback implements Consumer<Throwable> {
    public static final CookieErrorCallback INSTANCE = new CookieErrorCallback();

    @Override
    public void accept(Throwable error) {
        WebviewSingleton.getInstance().error("CookieInitModule", "forceRemoveAllCookie failed", error);
    }
}
