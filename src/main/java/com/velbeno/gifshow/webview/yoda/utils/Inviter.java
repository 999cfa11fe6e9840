package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The web container's invite helper. YodaInitializer hands it to the web container's config
 * (YodaInitConfig), which holds it as it is: nothing in the container calls on its members.
 */
public final class Inviter {
    public static final Inviter INSTANCE = new Inviter();

    private Inviter() {
    }
}
