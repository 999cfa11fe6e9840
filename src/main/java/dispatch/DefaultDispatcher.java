/*
 * Supplies a singleton dispatcher backed by the parent's scheduler, configured from the library's
 * core and max pool sizes, keep-alive and name constants. Its own close always throws, so
 * closeScheduler calls the parent close directly to reach the scheduler.
 */
package dispatch;

import kotlinx.coroutines.internal.LimitedDispatcherKt;

import kotlinx.coroutines.scheduling.TasksKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends SchedulerDispatcher {

    @NotNull
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public final void closeScheduler() {
        super.close();
    }

    public DefaultDispatcher() {
        super(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS, TasksKt.DEFAULT_SCHEDULER_NAME);
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    @NotNull
    public CoroutineDispatcher limitedParallelism(int parallelism, @Nullable String subsystem) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // Limiting to the core pool size or more would restrict nothing, so this dispatcher is
        // returned, wrapped with a name when a subsystem is given.
        if (parallelism >= TasksKt.CORE_POOL_SIZE) {
            return LimitedDispatcherKt.namedOrThis(this, subsystem);
        }

        return super.limitedParallelism(parallelism, subsystem);
    }

    @Override
    @NotNull
    public String toString() {
        return "Dispatchers.Default";
    }
}
