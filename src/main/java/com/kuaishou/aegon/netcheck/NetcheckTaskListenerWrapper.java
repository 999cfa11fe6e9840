package com.kuaishou.aegon.netcheck;

import net.sellemex.NetCheckListener;

/**
 * Holds the listener of one net-check task; the task's progress and result reach it through
 * this holder.
 */
public final class NetcheckTaskListenerWrapper {
    public final NetCheckListener listener;

    public NetcheckTaskListenerWrapper(NetCheckListener listener) {
        this.listener = listener;
    }
}
