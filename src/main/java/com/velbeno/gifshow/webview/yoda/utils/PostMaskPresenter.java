package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The web container's post mask helper. YodaInitializer hands it to the web container's config
 * (YodaInitConfig), which holds it as it is: nothing in the container calls on its members.
 */
public final class PostMaskPresenter {
    public static final PostMaskPresenter INSTANCE = new PostMaskPresenter();

    private PostMaskPresenter() {
    }
}
