/*
 * Names a ThreadPoolExecutor and exposes it as an ExecutorService that can also report
 * ExecutorStats. execute and the three submit overloads hand the pool and task to ExecutorHooker
 * instead of calling the pool. invokeAll, invokeAny, shutdown, shutdownNow, awaitTermination and
 * the state queries go straight to the pool. The pool is a public field, so code that uses it
 * directly skips the hooker.
 */
package app.executor.monitor;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MonitoredExecutorService implements ExecutorService, ExecutorStatsProvider {
    @NotNull
    public final String name;

    @NotNull
    public final ThreadPoolExecutor executor;

    /**
     * Both arguments are null-checked; the pool reference is kept, not copied, so shutting down
     * through this wrapper shuts that same pool for every holder.
     */
    public MonitoredExecutorService(@NotNull String name, @NotNull ThreadPoolExecutor executor) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.name = name;
        this.executor = executor;
    }

    @NotNull
    @Override
    public ExecutorStats getStats() {
        // The six values are read one after another from a live pool with no lock across them, so
        // they need not match one moment; the JDK also documents the active, task and completed
        // counts as approximate. Queue size counts waiting tasks, not running ones.
        return new ExecutorStats(
                this.name,
                this.executor.getCorePoolSize(),
                this.executor.getMaximumPoolSize(),
                this.executor.getActiveCount(),
                this.executor.getQueue().size(),
                this.executor.getTaskCount(),
                this.executor.getCompletedTaskCount());
    }

    @Override // java.util.concurrent.Executor
    public void execute(@Nullable Runnable command) {
        // Goes through ExecutorHooker.onExecute with the wrapped pool rather than the pool's own
        // execute; a null command is passed on unchecked.
        ExecutorHooker.onExecute(this.executor, command);
    }

    @Override
    public boolean awaitTermination(long timeout, @Nullable TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    @Override
    @NotNull
    public <T> List<Future<T>> invokeAll(@Nullable Collection<? extends Callable<T>> tasks) throws InterruptedException {
        List<Future<T>> invokeAll = this.executor.invokeAll(tasks);
        // Throws if the pool returned null, keeping this method's NotNull contract; the same check
        // follows each delegated call below that returns a list or Future.
        Intrinsics.checkNotNullExpressionValue(invokeAll, "executor.invokeAll(p0)");
        return invokeAll;
    }

    @Override
    @NotNull
    public <T> List<Future<T>> invokeAll(@Nullable Collection<? extends Callable<T>> collection, long j, @Nullable TimeUnit timeUnit) throws InterruptedException {
        List<Future<T>> invokeAll = this.executor.invokeAll(collection, j, timeUnit);
        Intrinsics.checkNotNullExpressionValue(invokeAll, "executor.invokeAll(p0, p1, p2)");
        return invokeAll;
    }

    @Override
    public <T> T invokeAny(@Nullable Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(@Nullable Collection<? extends Callable<T>> collection, long j, @Nullable TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, j, timeUnit);
    }

    @Override
    public boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public void shutdown() {
        this.executor.shutdown();
    }

    @Override
    @NotNull
    public List<Runnable> shutdownNow() {
        List<Runnable> shutdownNow = this.executor.shutdownNow();
        Intrinsics.checkNotNullExpressionValue(shutdownNow, "executor.shutdownNow()");
        return shutdownNow;
    }

    @Override
    @NotNull
    public Future<?> submit(@Nullable Runnable runnable) {
        // Tasks submitted here reach the pool through ExecutorHooker.onSubmit, not through
        // executor.submit.
        Future<?> onSubmit = ExecutorHooker.onSubmit(this.executor, runnable);
        Intrinsics.checkNotNullExpressionValue(onSubmit, "executor.submit(p0)");
        return onSubmit;
    }

    @Override
    @NotNull
    public <T> Future<T> submit(@Nullable Callable<T> callable) {
        // The hooker's result is cast to Future<T> with no runtime check of T.
        Future<T> onSubmit = (Future<T>) ExecutorHooker.onSubmit(this.executor, callable);
        Intrinsics.checkNotNullExpressionValue(onSubmit, "executor.submit(callable)");
        return onSubmit;
    }

    @Override
    @NotNull
    public <T> Future<T> submit(@Nullable Runnable runnable, T t) {
        // The result value t goes to the hooker with the runnable, then the result is cast as
        // above.
        Future<T> onSubmit = (Future<T>) ExecutorHooker.onSubmit(this.executor, runnable, t);
        Intrinsics.checkNotNullExpressionValue(onSubmit, "executor.submit(runnable, result)");
        return onSubmit;
    }
}
