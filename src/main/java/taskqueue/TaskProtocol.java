package taskqueue;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for task state changes. The argument may be null.
 */
public abstract class TaskProtocol {
    public abstract void onTaskStateChanged(@Nullable String str);

    /**
     * The task's entry was paused because the task with this key took the head of the queue.
     */
    public abstract void onPausedByTask(@Nullable String key);
}
