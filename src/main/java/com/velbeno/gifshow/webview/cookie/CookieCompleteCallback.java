package com.velbeno.gifshow.webview.cookie;

import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.functions.Action;

/**
 * Once the cookie removal after a logout (app.init.CookieInitConsumer) has finished, tells a sign-in
 * that waits for it (app.init.LoginEventConsumer) with CookieInitModule.LogoutFinishEvent.
 */
public final class CookieCompleteCallback implements Action {
    public static final CookieCompleteCallback INSTANCE = new CookieCompleteCallback();

    @Override
    public void run() {
        RxBus.INSTANCE.post(new CookieInitModule.LogoutFinishEvent());
    }
}
