package com.kwai.video.wayne.extend.prefetcher;

/**
 * Stand-in for part of the Wayne player's prefetch library (outside code; its native media
 * cache is not here).
 *
 * A download of a plain video url, stored under its cache key; a higher priority goes first.
 */
public class NomalPrefetchModel extends BasePrefetchModel {
    private final String url;
    private final String cacheKey;
    private final int priority;

    public NomalPrefetchModel(String url, String cacheKey, String taskId, int timeoutMs, int priority) {
        super(taskId, timeoutMs);
        this.url = url;
        this.cacheKey = cacheKey;
        this.priority = priority;
    }
}
