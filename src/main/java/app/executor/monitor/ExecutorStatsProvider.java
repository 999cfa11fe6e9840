/*
 * Interface for a single executor that can report its current ExecutorStats snapshot.
 */
package app.executor.monitor;

import org.jetbrains.annotations.NotNull;

/**
 * 线程池状态提供者
 */
@kotlin.Metadata
public interface ExecutorStatsProvider {
    @NotNull
    ExecutorStats getStats();
}
