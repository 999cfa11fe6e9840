package piptask;

import org.jetbrains.annotations.NotNull;

import taskqueue.QueueTask;
import taskqueue.TaskProtocol;

/**
 * A task asking for the pip window. Tasks are matched by their sub-biz, and an exclusive task
 * never shares a queue entry with others. It starts asleep, with the current time as its id.
 */
public abstract class PipTask extends QueueTask {
    @NotNull
    public final PipTaskType type;
    @NotNull
    public final String subBiz;
    public final int priority;
    public final boolean exclusive;
    public final boolean waitAcceptable;

    public PipTask(@NotNull PipTaskType type, @NotNull String subBiz, int priority, boolean exclusive,
            boolean waitAcceptable, @NotNull TaskProtocol protocol) {
        super(null, null, protocol, 3, null);
        this.type = type;
        this.subBiz = subBiz;
        this.priority = priority;
        this.exclusive = exclusive;
        this.waitAcceptable = waitAcceptable;
    }

    @NotNull
    public final PipTaskType getType() {
        return this.type;
    }

    @NotNull
    public final String getSubBiz() {
        return this.subBiz;
    }

    public final boolean isExclusive() {
        return this.exclusive;
    }

    public final boolean isWaitAcceptable() {
        return this.waitAcceptable;
    }

    /**
     * Whether the task can wait in the queue when it loses a preemption.
     */
    public abstract boolean isReady();

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public boolean isBlocking() {
        return this.exclusive;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.subBiz;
    }

    @Override
    @NotNull
    public String toString() {
        return "{\"taskId\":\"" + getTaskId() + "\",\"subBiz\":\"" + this.subBiz + "\",\"type\":\"" + this.type
                + "\",\"priority\":" + this.priority + ",\"status\":\"" + getStatus() + "\"}";
    }
}
