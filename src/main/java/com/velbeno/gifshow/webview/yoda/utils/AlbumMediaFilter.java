package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The web container's album media filter (the media a page's album picker may show). YodaInitializer hands it to the web container's config
 * (YodaInitConfig), which holds it as it is: nothing in the container calls on its members.
 */
public final class AlbumMediaFilter {
    public static final AlbumMediaFilter INSTANCE = new AlbumMediaFilter();

    private AlbumMediaFilter() {
    }
}
