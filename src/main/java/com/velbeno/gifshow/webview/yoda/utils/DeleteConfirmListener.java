package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The web container's listener for confirmed deletions. YodaInitializer hands it to the web container's config
 * (YodaInitConfig), which holds it as it is: nothing in the container calls on its members.
 */
public final class DeleteConfirmListener {
    public static final DeleteConfirmListener INSTANCE = new DeleteConfirmListener();

    private DeleteConfirmListener() {
    }
}
