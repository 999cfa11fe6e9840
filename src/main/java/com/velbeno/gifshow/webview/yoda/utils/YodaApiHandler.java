package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The app's handler of the web container's API requests, set on the container at init.
 */
public final class YodaApiHandler {
    public static final YodaApiHandler INSTANCE = new YodaApiHandler();

    private YodaApiHandler() {
    }
}
