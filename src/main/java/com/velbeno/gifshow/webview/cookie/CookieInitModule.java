package com.velbeno.gifshow.webview.cookie;

import com.kwai.framework.init.InitModule;

import io.reactivex.disposables.Disposable;

/**
 * Init module of the web container's cookies, made by the cookie plugin (cookie.CookieInitPluginImpl).
 * disposable holds the pending removal of the web cookies after a logout (app.init.CookieInitConsumer
 * sets it), so that the cookie work that follows can see whether that removal is still running.
 */
public class CookieInitModule extends InitModule {
    public static Disposable disposable;
}
