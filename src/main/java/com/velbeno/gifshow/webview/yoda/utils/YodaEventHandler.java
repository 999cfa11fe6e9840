package com.velbeno.gifshow.webview.yoda.utils;

import events.ConnectivityEvent;
import io.reactivex.functions.Consumer;

/**
 * Tells the web container's event listeners when the network connection changes.
 */
public final class YodaEventHandler implements Consumer<ConnectivityEvent> {
    public static final YodaEventHandler INSTANCE = new YodaEventHandler();

    private YodaEventHandler() {
    }

    @Override
    public void accept(ConnectivityEvent event) {
        YodaInitializer.dispatchEvent("network_changed");
    }
}
