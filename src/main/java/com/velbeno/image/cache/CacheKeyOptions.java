package com.velbeno.image.cache;

/**
 * Which parts of an image url make up its cache key.
 */
public enum CacheKeyOptions {
    URL_WITHOUT_HOST,
    PATH_CDN_SIZE
}
