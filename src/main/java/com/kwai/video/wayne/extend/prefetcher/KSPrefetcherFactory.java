package com.kwai.video.wayne.extend.prefetcher;

/**
 * Gives the one prefetch queue of the player.
 */
public class KSPrefetcherFactory {
    private static final KSPrefetcher PREFETCHER = new KSPrefetcher();

    public static KSPrefetcher getPrefetcher() {
        return PREFETCHER;
    }
}
