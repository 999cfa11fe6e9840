package com.velbeno.image.cache;

/**
 * One entry of the independent disk cache config: the auth it serves and its size limit. Read
 * from JSON by IndependentDiskCacheConfigs.loadConfigs.
 */
public class IndependentDiskCacheConfig {
    private String auth;
    private int maxSizeInBytes;

    public String getAuth() {
        return auth;
    }

    public int getMaxSizeInBytes() {
        return maxSizeInBytes;
    }
}
