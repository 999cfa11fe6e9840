package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The web container's page error handlers. YodaInitializer hands it to the web container's config
 * (YodaInitConfig), which holds it as it is: nothing in the container calls on its members.
 */
public final class ErrorHandlers {
    public static final ErrorHandlers INSTANCE = new ErrorHandlers();

    private ErrorHandlers() {
    }
}
