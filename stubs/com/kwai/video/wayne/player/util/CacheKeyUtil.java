package com.kwai.video.wayne.player.util;

/**
 * Stand-in for part of the Wayne player's prefetch library (outside code; its native media
 * cache is not here).
 *
 * Cache keys of video urls: the same video on urls that differ only in their query (signatures,
 * expiry) shares one key unless the query is kept.
 */
public class CacheKeyUtil {

    public static String getCacheKey(String url, boolean keepQuery) {
        if (url == null) {
            return "";
        }
        if (keepQuery) {
            return url;
        }
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
