package piptask;

import org.jetbrains.annotations.Nullable;

/**
 * Queues pip tasks by priority and removes them by sub-biz.
 */
public interface PipTaskManager {
    void submitTask(@Nullable PipTask task);

    void removeTask(@Nullable String subBiz);
}
