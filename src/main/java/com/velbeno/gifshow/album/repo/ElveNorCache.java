package com.velbeno.gifshow.album.repo;

/**
 * The album's media kinds as its repositories load them: each repository reads one kind.
 */
public final class ElveNorCache {

    private ElveNorCache() {
    }

    public enum AssetModule {
        IMAGE,
        VIDEO,
        LIVE_PHOTO
    }
}
