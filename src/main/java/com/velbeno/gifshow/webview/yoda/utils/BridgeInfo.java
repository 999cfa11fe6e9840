package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The web container's bridge information. YodaInitializer hands it to the web container's config
 * (YodaInitConfig), which holds it as it is: nothing in the container calls on its members.
 */
public final class BridgeInfo {
    public static final BridgeInfo INSTANCE = new BridgeInfo();

    private BridgeInfo() {
    }
}
