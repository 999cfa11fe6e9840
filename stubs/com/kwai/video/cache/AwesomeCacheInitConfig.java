// Stands in for the start-up settings of the maker's native media cache (com.kwai.video.cache),
// which no registry serves. Its native code is not part of this build: it keeps the .so loader,
// context and cache size it is given.
package com.kwai.video.cache;

import android.content.Context;

import com.kwai.video.player.KsSoLoader;

public final class AwesomeCacheInitConfig {

    private static volatile KsSoLoader soLoader;
    private static volatile Context context;
    private static volatile long cacheBytesLimit;

    private AwesomeCacheInitConfig() {
    }

    public static void setSoLoader(KsSoLoader loader) {
        soLoader = loader;
    }

    public static void init(Context appContext, long maxCacheBytes) {
        context = appContext;
        cacheBytesLimit = maxCacheBytes;
    }
}
