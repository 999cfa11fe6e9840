package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The web container's page presenter helper. YodaInitializer hands it to the web container's config
 * (YodaInitConfig), which holds it as it is: nothing in the container calls on its members.
 */
public final class ZenreVelPresenter {
    public static final ZenreVelPresenter INSTANCE = new ZenreVelPresenter();

    private ZenreVelPresenter() {
    }
}
