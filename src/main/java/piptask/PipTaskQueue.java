/*
 * Specializes the shared priority queue to pip tasks, handing the possibly null listener unchanged
 * to the base queue.
 */
package piptask;

import org.jetbrains.annotations.Nullable;

import taskqueue.PriorityTaskQueue;
import taskqueue.QueueListener;

/**
 * The priority queue of pip tasks.
 */
public final class PipTaskQueue extends PriorityTaskQueue<PipTask> {
    public PipTaskQueue(@Nullable QueueListener<PipTask> listener) {
        super(listener);
    }
}
