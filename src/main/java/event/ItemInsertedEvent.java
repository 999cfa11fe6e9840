package event;

/**
 * Posted on RxBus when a running task finishes and one of its works is ready: names the task, the
 * work and the task state. Subscribers match the work id against the card they show.
 */
public final class ItemInsertedEvent {
    public long taskId;
    public long workId;
    public int state;
    public int position;

    public final long getWorkId() {
        return this.workId;
    }

    public final void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
