/*
 * Routes every IO dispatch to the shared default dispatcher's scheduler with the blocking flag
 * set, so IO work runs in that pool instead of owning threads. Plain dispatches pass yielding
 * false, and dispatchYield passes true. Parallelism requests at or above the maximum pool size
 * return this dispatcher unchanged, or named, since no limit can be tighter than that ceiling.
 */
package dispatch;

import kotlinx.coroutines.internal.LimitedDispatcherKt;

import kotlinx.coroutines.scheduling.TasksKt;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.InternalCoroutinesApi;

public final class IoDispatcher extends CoroutineDispatcher {

    @NotNull
    public static final IoDispatcher INSTANCE
        = new IoDispatcher();

    @Override
    @NotNull
    public CoroutineDispatcher limitedParallelism(int parallelism, @Nullable String name) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        if (parallelism >= TasksKt.MAX_POOL_SIZE) {
            return LimitedDispatcherKt.namedOrThis(this, name);
        }

        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
        DefaultDispatcher.INSTANCE.dispatchTask(block, true, false);
    }

    @Override
    @InternalCoroutinesApi
    public void dispatchYield(@NotNull CoroutineContext context, @NotNull Runnable block) {
        DefaultDispatcher.INSTANCE.dispatchTask(block, true, true);
    }

    @Override
    @NotNull
    public String toString() {
        return "Dispatchers.IO";
    }
}
