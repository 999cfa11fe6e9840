package com.kwai.performance.overhead.threadpool.monitor.report;

/**
 * 线程数超限后的堆积任务上报
 */
@SuppressWarnings("unused")
public final class ThreadOverLimitTaskReporter {

    /**
     * The state below is static, so INSTANCE and any other instance read and write the same
     * values.
     */
    public static final ThreadOverLimitTaskReporter INSTANCE = new ThreadOverLimitTaskReporter();

    public enum Stage {
        LowThreadStage,
        DumpingTaskEnQueueTraceStage,
    }

    /**
     * Starts in LowThreadStage. isDumpingTaskEnQueueTraceStage is true only after something
     * assigns DumpingTaskEnQueueTraceStage.
     */
    public static Stage stage = Stage.LowThreadStage;

    /**
     * The three counters use -1 as "not set yet". warningThreadCount starts at 0 instead.
     */
    public static int thresholdThreadCount = -1;
    public static int peakThreadCount = -1;
    public static int taskCount = -1;
    public static int warningThreadCount = 0;

    /**
     * Set by ThreadPoolMonitor from its config: above threadThresholdStart threads the stage moves
     * to dumping; above reportThreadCount a report is sent and reportThreadCount rises by
     * threadThresholdStep. loopCount counts the monitor's loops.
     */
    public static int threadThresholdStart;
    public static int threadThresholdStep;
    public static int reportThreadCount;
    public static int loopCount;

    public final boolean isDumpingTaskEnQueueTraceStage() {
        return stage == Stage.DumpingTaskEnQueueTraceStage;
    }

    public final int getTaskCount() {
        return taskCount;
    }

    public final int getReportThreadCount() {
        return reportThreadCount;
    }

}
