/*
 * Keeps, per pager id, a queue of pending callbacks and a flag saying whether a flush task is
 * already scheduled. addCallback appends under the INSTANCE lock. Only the first add since the
 * last flush schedules a PagerCloseTask on JalderelTaskScheduler with zero delay. That task
 * removes the queue and resets the flag under the same lock. Both maps are static, so any code
 * touching them must hold the INSTANCE monitor.
 */
package app.jalderel.scheduler;

import executor.JalderelTaskScheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class JalderelContextScheduler {

    @NotNull
    public static final JalderelContextScheduler INSTANCE = new JalderelContextScheduler();

    // 按 pagerId 暂存待执行的回调
    @NotNull
    public static final Map<String, List<Function1<Boolean, Unit>>> pendingCallbacks = new LinkedHashMap();
    // 记录 pagerId 是否已有排队中的调度任务
    @NotNull
    public static final Map<String, Boolean> listeningPagers = new LinkedHashMap();

    /**
     * pagerId 未参与判断
     */
    public final boolean isPagerEnabled(@NotNull String pagerId) {
        Intrinsics.checkNotNullParameter(pagerId, "pagerId");
        // The answer only tells whether the caller is on the task scheduler's thread;
        // JalderelDispatcher uses it to decide whether an immediate dispatch may run in place.
        return JalderelTaskScheduler.INSTANCE.isCurrentThread();
    }

    /**
     * 向指定 pagerId 的任务队列中添加待执行的回调。
     * 若该 pagerId 尚无排队中的调度任务，则调度一个 PagerCloseTask 统一执行这些回调。
     */
    public final void addCallback(@NotNull String pagerId, @NotNull Function1<? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(pagerId, "pagerId");
        Intrinsics.checkNotNullParameter(block, "block");
        boolean notifyShouldSchedule;

        // Locking this, the single INSTANCE, matches the lock PagerCloseTask takes, so appending
        // and draining a queue cannot interleave.
        synchronized (this) {
            List queue = pendingCallbacks.get(pagerId);
            if (queue == null) {
                queue = new ArrayList();
                pendingCallbacks.put(pagerId, queue);
            }
            queue.add(block);

            Object previous = listeningPagers.get(pagerId);
            Boolean newValue = Boolean.TRUE;
            // A missing entry and FALSE both differ from TRUE, so the first add after creation or
            // after a flush flips the flag and schedules; later adds before that flush only join
            // the queue.
            if (!Intrinsics.areEqual(previous, newValue)) {
                listeningPagers.put(pagerId, newValue);
                notifyShouldSchedule = true;
            } else {
                notifyShouldSchedule = false;
            }
        }

        if (notifyShouldSchedule) {
            // The schedule call is made after the synchronized block, so the scheduler is never
            // entered while the monitor is held.
            JalderelTaskScheduler.INSTANCE.schedule(0L, new PagerCloseTask(pagerId));
        }
    }

}
