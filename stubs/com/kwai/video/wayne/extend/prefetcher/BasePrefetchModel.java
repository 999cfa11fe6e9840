package com.kwai.video.wayne.extend.prefetcher;

/**
 * Stand-in for part of the Wayne player's prefetch library (outside code; its native media
 * cache is not here).
 *
 * One video download queued ahead of playing: the task id it is known by, how long it may run and
 * the quality switch code the download asks for.
 */
public abstract class BasePrefetchModel {
    protected final String taskId;
    protected final int timeoutMs;
    protected int switchCode;

    protected BasePrefetchModel(String taskId, int timeoutMs) {
        this.taskId = taskId;
        this.timeoutMs = timeoutMs;
    }

    public void setSwitchCode(int switchCode) {
        this.switchCode = switchCode;
    }
}
