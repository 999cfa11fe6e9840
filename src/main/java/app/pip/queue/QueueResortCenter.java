/*
 * Pulls tasks out of the queue into a cache so they can be resorted. cacheTriggerTask parks one
 * task as Waiting. startResort, for a non-floating task, records the task's sub-biz and moves the
 * first-task lists of all queue entries into the same cache. Both lists are synchronized lists
 * created lazily on first access.
 */
package app.pip.queue;

import com.velbeno.gifshow.widget.pip.queue.KsTaskStatus;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import piptask.PipTask;
import piptask.PipTaskQueue;
import taskqueue.PriorityTaskQueue;
import taskqueue.QueueEntry;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class QueueResortCenter
        implements ResortCenter {
    @org.jetbrains.annotations.NotNull
    public final Lazy cachedTasks;
    @
            org.jetbrains.annotations.NotNull
    public final Lazy pendingSubBizs;
    @org.jetbrains.annotations.NotNull
    public final String TAG = "KsPriorityQueue";
    @
            org.jetbrains.annotations.NotNull
    public final PipTaskQueue queue;

    public QueueResortCenter(
            @org.jetbrains.annotations.NotNull
            final PipTaskQueue queue) {
        super();
        Intrinsics.checkNotNullParameter(queue, "queue");
        this.queue = queue;
        // Each Lazy calls its factory once, on the first getCachedTasks or getPendingSubBizs call,
        // and returns the same list after that.
        this.cachedTasks = LazyKt.lazy(SynchronizedTaskListFactory.INSTANCE);
        this.pendingSubBizs = LazyKt.lazy(SynchronizedNameListFactory.INSTANCE);
    }

    public
    final List<PipTask> getCachedTasks() {
        return (List)this.cachedTasks.getValue();
    }

    public
    final List<String> getPendingSubBizs() {
        return (List)this.pendingSubBizs.getValue();
    }

    @Override
    public
    void cacheTriggerTask(PipTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Tasks are appended in call order, so the same task cached twice appears twice.
        task.setStatus(KsTaskStatus.Waiting);
        this.getCachedTasks().add(task);
        KLogger.f(TAG, "cacheTriggerPreemptTask->current queue info" + this.queue + ",cache size=" + this.getCachedTasks().size());
    }

    @Override
    public void startResort(PipTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Floating tasks return at once: no sub-biz is recorded and the queue is left untouched.
        if (task.getType().isFloating()) {
            return;
        }

        // A list rather than a set, so each repeated sub-biz name is kept.
        this.getPendingSubBizs().add(task.getSubBiz());

        KLogger.f(TAG, "startResortTaskQueue start->current queue info:" + this.queue);
        final List cache = this.getCachedTasks();
        final PriorityTaskQueue taskQueue = this.queue;
        Objects.requireNonNull(taskQueue);
        final ArrayList destination;
        try {
            taskQueue.getLock().lock();
            // 取出队列中所有条目的任务，并移除清空后的条目
            destination = new ArrayList();
            final Iterator entryIterator = taskQueue.getTasks().iterator();
            while (entryIterator.hasNext()) {
                // Each entry's getFirstTaskList is collected in queue order. The next loop then
                // keeps only entries whose isEmpty is false afterwards.
                destination.addAll(((QueueEntry) entryIterator.next()).getFirstTaskList());
            }
            final ArrayList remaining = new ArrayList();
            for (final Object element : taskQueue.getTasks()) {
                if (!((QueueEntry) element).isEmpty()) {
                    remaining.add(element);
                }
            }
            // Clearing and re-adding under the queue lock keeps the surviving entries in their
            // previous relative order.
            taskQueue.getTasks().clear();
            taskQueue.getTasks().addAll(remaining);
        } finally {
            taskQueue.getLock().unlock();
        }
        // Collected tasks join the cache only after the queue lock is released, so the queue can
        // be seen trimmed before the cache grows.
        cache.addAll(destination);
        KLogger.f(TAG, "startResortTaskQueue end->current queue info" + this.queue + ",cache size=" + this.getCachedTasks().size());
    }
}
