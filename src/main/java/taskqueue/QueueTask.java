/*
 * Base for queued work: it holds an id, a mutable status and a protocol, while subclasses supply
 * liveness, blocking, priority and the key the queue matches on. The queue and QueueEntry change
 * status through setStatus: Running, Waiting, or Sleep when a task is removed by key.
 */
package taskqueue;

import com.velbeno.gifshow.widget.pip.queue.KsTaskStatus;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class QueueTask {
    @NotNull
    public final String taskId;
    @NotNull
    public KsTaskStatus status;
    @NotNull
    public final TaskProtocol protocol;

    @NotNull
    public final TaskProtocol getProtocol() {
        return this.protocol;
    }

    @NotNull
    public final KsTaskStatus getStatus() {
        return this.status;
    }

    @NotNull
    public final String getTaskId() {
        return this.taskId;
    }

    public final void setStatus(@NotNull KsTaskStatus ksTaskStatus) {
        this.status = ksTaskStatus;
    }

    // Bit 1 of the mask selects the default task id, bit 2 the default status.
    public QueueTask(String str, KsTaskStatus ksTaskStatus, TaskProtocol taskProtocol, int i, DefaultConstructorMarker defaultConstructorMarker) {
        String resolvedTaskId;
        KsTaskStatus resolvedStatus;
        if ((i & 1) != 0) {
            resolvedTaskId = String.valueOf(System.currentTimeMillis());
        } else {
            resolvedTaskId = str;
        }
        if ((i & 2) != 0) {
            resolvedStatus = KsTaskStatus.Sleep;
        } else {
            resolvedStatus = ksTaskStatus;
        }
        this.taskId = resolvedTaskId;
        this.status = resolvedStatus;
        this.protocol = taskProtocol;
    }

    public abstract boolean isAlive();

    public abstract boolean isBlocking();

    public abstract boolean isDone();

    /**
     * Compared as an int; larger values sit nearer the queue head.
     */
    public abstract int getPriority();

    /**
     * QueueEntry looks tasks up and removes them by this key, not by taskId.
     */
    @NotNull
    public abstract String getKey();
}
