package com.kwai.video.wayne.player.main;

/**
 * The player's settings for its media cache.
 */
public class AspectAwesomeCache {
    private int cacheMode;

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }
}
