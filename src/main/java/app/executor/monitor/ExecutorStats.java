/*
 * Immutable snapshot of one thread pool's counters, as built by MonitoredExecutorService.getStats
 * and returned in lists by ExecutorListProvider. Each field is final and set once in the
 * constructor, which rejects a null executorName. The numbers are stored as given, so no range or
 * consistency between them is checked here.
 */
package app.executor.monitor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 线程池状态
 */
public final class ExecutorStats {
    @NotNull
    public final String executorName;

    public final int corePoolSize;

    public final int maxPoolSize;

    public final int activeCount;

    public final int queueSize;

    public final long taskCount;

    public final long completedTaskCount;


    public ExecutorStats(@NotNull String executorName, int corePoolSize, int maxPoolSize, int activeCount, int queueSize, long taskCount, long completedTaskCount) {
        Intrinsics.checkNotNullParameter(executorName, "executorName");
        this.executorName = executorName;
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.activeCount = activeCount;
        this.queueSize = queueSize;
        this.taskCount = taskCount;
        this.completedTaskCount = completedTaskCount;
    }

}
