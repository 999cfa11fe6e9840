/*
 * Interface for a source that reports stats for several executors at once.
 */
package app.executor.monitor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 多个线程池的状态提供者
 */
@kotlin.Metadata
public interface ExecutorListProvider {
    @NotNull
    List<ExecutorStats> getAllStats();
}
