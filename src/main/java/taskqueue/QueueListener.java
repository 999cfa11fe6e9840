/*
 * Gets a copy of the queue's entries, highest priority first, after each enqueue.
 */
package taskqueue;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface QueueListener<T extends QueueTask> {
    void onQueueChanged(@NotNull List<QueueEntry<T>> list);
}
