/*
 * Resumes the queue head after it changes. triggerHeadResume compares the current head with the
 * one the caller last saw, marks every task of a new head Running under that entry's lock, and
 * reports the resume to the optional listener. A new head with no tasks is dequeued under the
 * queue lock, and the method then recurses on the next head. Preemption rules are kept lazily
 * beside the queue and resort center.
 */
package app.pip.queue;

import com.velbeno.gifshow.widget.pip.queue.KsTaskStatus;
import com.velbeno.utility.KLogger;

import java.util.Iterator;
import java.util.Objects;

import piptask.PipTask;
import piptask.PipTaskQueue;
import taskqueue.PriorityTaskQueue;
import taskqueue.QueueEntry;
import taskqueue.QueueTask;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class PriorityDispatchCenter {
    @org.jetbrains.annotations.Nullable
    public final TaskSubmitCallback listener;
    @
    org.jetbrains.annotations.NotNull
    public final PipTaskQueue queue;
    @
    org.jetbrains.annotations.NotNull
    public final ResortCenter resortCenter;
    /**
     * Built on the first getValue from PreemptRuleProvider. Kotlin's default lazy is synchronized,
     * so concurrent first reads build the list once.
     */
    @
    org.jetbrains.annotations.NotNull
    public final Lazy rules = kotlin.LazyKt.lazy(PreemptRuleProvider.INSTANCE);

    public PriorityDispatchCenter(@
    org.jetbrains.annotations.NotNull
    PipTaskQueue queue, @
    org.jetbrains.annotations.NotNull
    ResortCenter resortCenter, @org.jetbrains.annotations.Nullable
    TaskSubmitCallback listener) {
        super();
        this.queue = queue;
        this.resortCenter = resortCenter;
        this.listener = listener;
    }




    /**
     * oldEntry may be null. An unchanged head (compared by equals) or an empty queue returns
     * without touching tasks or the listener.
     */
    public final void triggerHeadResume(QueueEntry<PipTask> oldEntry) {
        final QueueEntry newEntry = this.queue.peekTask();
        if (Intrinsics.areEqual(newEntry, oldEntry)) {
            KLogger.f("KsPriorityQueue", "triggerHeadEntityResume->header no change,Current running entity:" + newEntry);
            return;
        }

        if (newEntry != null) {
            // 尝试将新队首的所有任务置为运行状态
            boolean resumed = false;
            try {
                newEntry.getLock().lock();
                final Iterator iterator = newEntry.getTasks().iterator();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final QueueTask task = (QueueTask)next;
                    // A task with a null protocol throws here. The finally still releases the
                    // entry lock, but tasks already visited stay Running.
                    Objects.requireNonNull(task.getProtocol());
                    task.setStatus(KsTaskStatus.Running);
                    // Any single task marks the entry resumed, so only an entry with no tasks
                    // reaches the dequeue branch.
                    resumed = true;
                }
            } finally {
                newEntry.getLock().unlock();
            }

            if (resumed) {
                KLogger.f("KsPriorityQueue", "onTriggerTaskResume->current running entity: " + this.queue.peekTask());
                if (this.listener != null) {
                    // The head is peeked again rather than reusing newEntry, so the reported task
                    // is whatever heads the queue at this moment.
                    final QueueEntry<PipTask> entry = this.queue.peekTask();
                    this.listener.onResume((entry == null) ? null : ((PipTask)entry.getFirstTask()));
                }
            }
            else {
                // 队首拒绝恢复：直接出队，再对下一个队首重试
                KLogger.f("KsPriorityQueue", "onTriggerTaskResume->task refused resume: " + this.queue.peekTask());
                final PriorityTaskQueue queue = this.queue;
                Objects.requireNonNull(queue);
                try {
                    queue.getLock().lock();
                    // Re-peeked under the queue lock. This is the entry removed, which can differ
                    // from newEntry if the queue changed after the first peek.
                    final QueueEntry headEntity = queue.peekTask();

                    TypeIntrinsics.asMutableCollection(queue.getTasks()).remove(headEntity);
                    KLogger.f("KsPriorityQueue", "dequeue->current queue info:" + queue);
                    queue.refreshStatuses();
                    KLogger.f("KsPriorityQueue", "dequeue->dequeue directly, headEntity:" + headEntity);
                } finally {
                    queue.getLock().unlock();
                    // Listeners are notified after the lock is released, even if the removal
                    // throws.
                    queue.notifyListener();
                }
                // Recurses with the removed entry as oldEntry. With queue [A empty, B two tasks],
                // A is dropped, then B differs from A, both of B's tasks go Running, and onResume
                // gets B's first task.
                this.triggerHeadResume(newEntry);
            }
        }
    }
}
