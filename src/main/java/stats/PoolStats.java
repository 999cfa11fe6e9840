package stats;

/**
 * Counts of what the thread-pool monitor did in this process, shown in its debug status.
 */
public final class PoolStats {
    /** Tasks whose wrapped form the pool refused, so the caller's own task was run instead. */
    public static int enQueueFailTaskCount;
    public static int threadPoolOverLimitThreadCount;
    public static int threadPoolOverLimitTaskCount;
    public static int threadPoolOverLimitWaitCount;
    public static int warningTaskReportCount;
    public static int warningMsgDataCount;
    public static int warningHandlerMsgReportCount;
    public static int handlerThreadReporterCount;
    public static int taskThroughputReportCount;
    /** Enqueue traces taken by native backtrace, and by Java stack trace. */
    public static long fastDumpEnQueueTraceCount;
    public static long normalDumpEnQueueTraceCount;

    private PoolStats() {
    }
}
