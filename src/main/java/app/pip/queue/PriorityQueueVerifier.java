/*
 * Checks, some time after each queue change, that the entries keep three rules, and reports the
 * outcome as stats. The rules are priority order, no blocking task inside a multi-task entry, and
 * Running status for the head entry's tasks with Waiting for the rest. The checks run in that
 * order and each runs only if the previous one passed, so a run reports start and then one failure
 * or one success. Each entry's task list is snapshotted under that entry's lock before it is
 * inspected.
 */
package app.pip.queue;

import task.BackgroundTask;

import kotlin.collections.CollectionsKt;

import com.velbeno.gifshow.widget.pip.queue.KsTaskStatus;
import com.velbeno.utility.KLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.exception.JsonBuilder;

import piptask.PipTask;
import stat.StatReporter;
import taskqueue.QueueEntry;
import taskqueue.QueueListener;
import taskqueue.QueueTask;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class PriorityQueueVerifier implements QueueListener<PipTask> {

    @
    org.jetbrains.annotations.NotNull
    public final String tag = "KsPriorityQueue";

    public PriorityQueueVerifier() {
        super();
    }

    @Override
    public void onQueueChanged(@
    org.jetbrains.annotations.NotNull
    List<QueueEntry<PipTask>> queueCopy) {
        Intrinsics.checkNotNullParameter(queueCopy, "queueCopy");
        // Verification is deferred 2000 ms through BackgroundTask and runs on the list received
        // here. Any Throwable is caught and wrapped in a Result that is not kept, so errors do not
        // leave the runnable.
        BackgroundTask.postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    final Result.Companion companion = Result.Companion;
                    PriorityQueueVerifier.this.verifyOrder(queueCopy);
                }
                catch (Throwable t) {
                    final Result.Companion companion2 = Result.Companion;
                    ResultKt.createFailure(t);
                }
            }
        }, 2000L);
    }

    
    /**
     * An empty list returns before the start event is sent. The same timestamp now is attached to
     * every report of one run.
     */
    public final void verifyOrder(List<QueueEntry<PipTask>> list) {
        if (list.isEmpty()) {
            return;
        }
        final long now = System.currentTimeMillis();
        StatReporter.report("ks_priority_queue_verify_start", null, now, null, 8, null);
        // The list is walked from its tail. prePriority takes the first value met, the tail's, and
        // is not updated afterwards, so the check fails as soon as any entry's priority is below
        // the tail's. Example: [5, 3, 1] reverses to [1, 3, 5] and passes, while [5, 0, 1]
        // reverses to [1, 0, 5] and fails at 0. Because -1 marks "not set", a tail priority of -1
        // passes the reference to the next entry.
        final List entities = CollectionsKt.reversed(list);
        boolean priorityJudge = true;
        int prePriority = -1;
        final int size = entities.size();
        int n = 0;
        while (n < size) {
            final QueueEntry<PipTask> e = (QueueEntry<PipTask>) entities.get(n);
            if (prePriority == -1) {
                prePriority = e.getPriority();
            }
            else if (e.getPriority() < prePriority) {
                priorityJudge = false;
                break;
            }
            ++n;
        }
        if (!priorityJudge) {
            KLogger.f(this.tag, "checkPriorityOrder:" + list);
            final JsonBuilder builder = JsonBuilder.create();
            builder.putString("rule_name", "bad_priority_order");
            StatReporter.report("ks_priority_queue_verify_fail", builder, now, null, 8, null);
        }
        // When the priority check failed, exclusiveJudge stays false, which also skips the status
        // check and the success report.
        boolean exclusiveJudge = priorityJudge;
        if (exclusiveJudge) {
            exclusiveJudge = true;
            final int size2 = list.size();
            for (int i = 0; i < size2; ++i) {
                final QueueEntry<PipTask> entry = list.get(i);
                final List tasks;
                try {
                    entry.getLock().lock();
                    tasks = CollectionsKt.toList(entry.getTasks());
                } finally {
                    entry.getLock().unlock();
                }
                boolean flag = false;
                // 同一条目包含多个任务时，其中不能有独占任务
                exclusiveCheck: {
                    // An entry with zero or one task always passes. With two or more tasks, the
                    // first task whose isBlocking is true fails the entry and ends the loop over
                    // entries.
                    if (tasks.size() > 1) {
                        final Iterator iterator = tasks.iterator();
                        while (iterator.hasNext()) {
                            if (!((QueueTask)iterator.next()).isBlocking()) {
                                continue;
                            }
                            flag = false;
                            break exclusiveCheck;
                        }
                    }
                    flag = true;
                }
                if (!flag) {
                    exclusiveJudge = false;
                    break;
                }
            }
            if (!exclusiveJudge) {
                KLogger.f(this.tag, "checkExclusive:" + list);
                final JsonBuilder builder = JsonBuilder.create();
                builder.putString("rule_name", "bad_exclusive_order");
                StatReporter.report("ks_priority_queue_verify_fail", builder, now, null, 8, null);
            }
        }
        boolean statusJudge = exclusiveJudge;
        if (statusJudge) {
            statusJudge = true;
            final int size3 = list.size();
            for (int j = 0; j < size3; ++j) {
                // 队首条目的任务应为运行中，其余为等待中
                final KsTaskStatus targetStatus = (j == 0) ? KsTaskStatus.Running : KsTaskStatus.Waiting;
                final QueueEntry param = list.get(j);
                Objects.requireNonNull(param);
                Intrinsics.checkNotNullParameter(targetStatus, "targetStatus");
                final List paramTasks;
                try {
                    param.getLock().lock();
                    paramTasks = CollectionsKt.toList(param.getTasks());
                } finally {
                    param.getLock().unlock();
                }
                // allMatch turns false at the first task that is off the target status. An entry
                // with no tasks counts as matching.
                final Iterator iterator2 = paramTasks.iterator();
                boolean allMatch;
                while (true) {
                    if (iterator2.hasNext()) {
                        if (((QueueTask)iterator2.next()).getStatus() != targetStatus) {
                            allMatch = false;
                            break;
                        }
                        continue;
                    }
                    else {
                        allMatch = true;
                        break;
                    }
                }
                if (!allMatch) {
                    statusJudge = false;
                    break;
                }
            }
            if (!statusJudge) {
                KLogger.f(this.tag, "checkTaskStatus:" + list);
                final JsonBuilder builder = JsonBuilder.create();
                builder.putString("rule_name", "bad_status_order");
                StatReporter.report("ks_priority_queue_verify_fail", builder, now, null, 8, null);
            }
        }
        // Success is reported only when all three checks passed.
        if (statusJudge) {
            StatReporter.report("ks_priority_queue_verify_success", null, now, null, 8, null);
        }
    }
}
