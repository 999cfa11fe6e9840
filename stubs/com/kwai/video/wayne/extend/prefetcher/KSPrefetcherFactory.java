package com.kwai.video.wayne.extend.prefetcher;

/**
 * Stand-in for part of the Wayne player's prefetch library (outside code; its native media
 * cache is not here).
 *
 * Gives the one prefetch queue of the player.
 */
public class KSPrefetcherFactory {
    private static final KSPrefetcher PREFETCHER = new KSPrefetcher();

    public static KSPrefetcher getPrefetcher() {
        return PREFETCHER;
    }
}
