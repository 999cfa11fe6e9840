package com.kwai.performance.overhead.threadpool.monitor.helper;

import android.os.SystemClock;

import androidx.annotation.Keep;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorTask;

import java.util.List;

/**
 * One pool task reported with the reasons it was reported for (a long wait, a long run, a
 * rejection), its times in milliseconds and the trace of where it was enqueued.
 */
@Keep
public final class WarningTask {
    public String taskClass;
    public List<String> warningReasons;
    public String threadName;
    public int priority;
    public String executor;
    public long waitTimeMs;
    public long cpuTimeMs;
    public long wallTimeMs;
    public String enQueueTrace;

    public static WarningTask create(ExecutorTask task, List<String> reasons) {
        long now = SystemClock.elapsedRealtime();
        WarningTask warningTask = new WarningTask();
        warningTask.taskClass = task.taskClassName;
        warningTask.warningReasons = reasons;
        warningTask.threadName = task.threadName;
        warningTask.priority = task.priority;
        warningTask.executor = String.valueOf(task.executor);
        warningTask.waitTimeMs = task.getWaitTime(now);
        warningTask.cpuTimeMs = task.getCpuTime();
        warningTask.wallTimeMs = task.getExecuteWallTime(now);
        warningTask.enQueueTrace = task.stackTracer.getTraceString();
        return warningTask;
    }

    public String getTaskClass() {
        return taskClass;
    }

    public List<String> getWarningReasons() {
        return warningReasons;
    }
}
