package com.velbeno.gifshow.init.module;

/**
 * One priority boost of ThreadInverseInitModule: the boosted thread and its native tid, its
 * priority before (put back on restore) and after, and when the boost began.
 */
public final class PriorityTransaction {
    public Integer tid;
    public Integer prePriority;
    public Integer postPriority;
    public Long startTime;
    public Thread thread;

    public Integer getTid() {
        return tid;
    }

    public Integer getPrePriority() {
        return prePriority;
    }

    public Integer getPostPriority() {
        return postPriority;
    }

    public Thread getThread() {
        return thread;
    }
}
