package com.kwai.video.wayne.extend.prefetcher;

/**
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
