/*
 * Adapts a CoroutineScheduler to the coroutine dispatcher API by building it from four stored
 * settings and sending each dispatched block to it with blocking and yielding flags.
 * replaceScheduler swaps the scheduler field: it shuts the old scheduler down with a timeout of
 * 1000, then builds a new one from the same settings. That method and shutdown are synchronized on
 * this dispatcher, but the dispatch methods read the field without locking.
 */
package dispatch;

import kotlinx.coroutines.scheduling.TasksKt;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class SchedulerDispatcher
    extends ExecutorCoroutineDispatcher {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long keepAliveTime;
    @NotNull
    public final String schedulerName;
    @NotNull
    public CoroutineScheduler scheduler;

    @Override
    @NotNull
    public Executor getExecutor() {
        return scheduler;
    }

    public final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(corePoolSize, maxPoolSize, keepAliveTime, schedulerName);
    }

    public final void restart() {
        replaceScheduler();
    }

    public final synchronized void replaceScheduler() {
        scheduler.shutdown(1000L);
        scheduler = createScheduler();
    }

    @Override
    public void close() {
        scheduler.close();
    }

    public final synchronized void shutdown(long timeout) {
        scheduler.shutdown(timeout);
    }

    @Override
    public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
        // Ordinary dispatches are non-blocking, and dispatchYield differs only in passing yielding
        // as true.
        scheduler.dispatch(block, false, false);
    }

    @Override
    public void dispatchYield(@NotNull CoroutineContext context, @NotNull Runnable block) {
        scheduler.dispatch(block, false, true);
    }

    /**
     * Lets other dispatchers, such as the IO one, submit onto this scheduler with their own flags.
     */
    public final void dispatchTask(
            @NotNull Runnable block,
            boolean blocking, boolean yielding) {
        scheduler.dispatch(block, blocking, yielding);
    }

    public SchedulerDispatcher(
            int corePoolSize,
            int maxPoolSize,
            long keepAliveTime,
            @NotNull String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.schedulerName = schedulerName;
        // The scheduler is built last because createScheduler reads the four fields assigned just
        // above.
        this.scheduler = createScheduler();
    }

    // Each set bit of the mask takes the default for one argument.
    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long keepAliveTime,
            String schedulerName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? TasksKt.CORE_POOL_SIZE : corePoolSize,
                (mask & 2) != 0 ? TasksKt.MAX_POOL_SIZE : maxPoolSize,
                (mask & 4) != 0 ? TasksKt.IDLE_WORKER_KEEP_ALIVE_NS : keepAliveTime,
                (mask & 8) != 0 ?
                        "CoroutineScheduler" : schedulerName);
    }

    public SchedulerDispatcher() {
        // Mask 15 is binary 1111, so all four placeholder arguments, including the null name, are
        // replaced by their defaults.
        this(0, 0, 0L, null, 15, null);
    }
}
