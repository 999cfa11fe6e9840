package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The web container's limit on images a page may pick. YodaInitializer hands it to the web container's config
 * (YodaInitConfig), which holds it as it is: nothing in the container calls on its members.
 */
public final class ImageFileLimit {
    public static final ImageFileLimit INSTANCE = new ImageFileLimit();

    private ImageFileLimit() {
    }
}
