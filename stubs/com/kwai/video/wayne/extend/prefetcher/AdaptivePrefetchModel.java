package com.kwai.video.wayne.extend.prefetcher;

/**
 * Stand-in for part of the Wayne player's prefetch library (outside code; its native media
 * cache is not here).
 *
 * A download of an adaptive video, given by its manifest: the representation is picked from the
 * manifest (the switch code can ask for a given one).
 */
public class AdaptivePrefetchModel extends BasePrefetchModel {
    private final String manifest;

    public AdaptivePrefetchModel(String manifest, String taskId, int timeoutMs) {
        super(taskId, timeoutMs);
        this.manifest = manifest;
    }
}
