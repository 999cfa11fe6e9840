/*
 * Four states of a queued task, with tests for Running and Sleep and a numeric code for each
 * state.
 */
package com.velbeno.gifshow.widget.pip.queue;

import kotlin.NoWhenBranchMatchedException;

public enum KsTaskStatus {
    Running,
    Waiting,
    Preempting,
    Sleep;

    public final boolean isRunning() {
        return this == Running;
    }

    public final boolean isSleep() {
        return this == Sleep;
    }

    /**
     * Codes are Sleep 0, Running 1 and Waiting 2; Preempting gets the starting 3 because its case
     * assigns nothing.
     */
    public final int toInt() {
        int value = 3;
        switch (this) {
            case Sleep:
                value = 0;
                break;
            case Running:
                value = 1;
                break;
            case Waiting:
                value = 2;
                break;
            case Preempting:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return value;
    }
}
