// Stands in for the context holder of the maker's media download manager (com.kwai.video.hodor),
// which no registry serves: it keeps the application context the downloader works in.
package com.kwai.video.hodor.util;

import android.content.Context;

public final class ContextUtil {

    private static volatile Context context;

    private ContextUtil() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
