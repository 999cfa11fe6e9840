package stats;

/**
 * Throughput counts of the hooked pools' tasks; every access is synchronized on the instance.
 */
public final class ExecutorStatistics {
    public long enqueueCount;
    public long execCount;
    public long completeCount;
    public int runningCount;
    public int maxRunningCount;
    /** Queue waits of the executed tasks, in milliseconds. */
    public long totalWaitTime;
    public long maxWaitTime;
}
