/*
 * Wraps one Runnable or Callable and records its life on an executor: the submit time at wrap,
 * then the start time, thread and CPU clock when a worker begins it, then the end times when it
 * finishes. onEnqueue runs when the wrapper is created, markExecuting just before the inner task,
 * and markComplete in a finally block, so a task leaves the shared runningTasks set even when it
 * throws. Those two hooks update the shared statistics, raise an over-limit report when too many
 * wrapped tasks run at once, and record sampled tasks that waited or ran too long. Runs on the
 * main thread call the inner task directly and record nothing.
 */
package com.kwai.performance.overhead.threadpool.monitor;

import android.os.Looper;
import android.os.SystemClock;

import com.kwai.performance.overhead.threadpool.monitor.helper.WarningTask;
import com.kwai.performance.overhead.threadpool.monitor.report.ThreadOverLimitTaskReporter;

import monitorbase.MonitorLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.startup2.LogOptFlag;

import threadpool.monitor.ProcessHolder;
import threadpool.monitor.ThreadTraceHolder;

import stats.ExecutorStatistics;
import stats.LongTaskThresholds;
import stats.PoolStats;
import stats.ThreadPoolReporter;

import app.threadmonitor.ReportConfig;
import app.threadmonitor.WarningTaskHolder;

public class ExecutorTask implements Callable, Runnable {

    /**
     * Gates the updates to statistics in the three lifecycle hooks; the timing fields are recorded
     * regardless.
     */
    public static boolean statsEnable;

    /**
     * Moves Init, WaitInQueue, Executing, Complete; a wrapped task run on the main thread stays at
     * WaitInQueue.
     */
    public volatile State state = State.Init;
    public String traceId;

    /**
     * Times are SystemClock.elapsedRealtime milliseconds; -1 means that step has not happened.
     */
    public volatile long submitTime = -1;
    public long startTime = -1;
    public long endTime = -1;

    public String taskClassName;

    public String threadName;
    public int priority = -1;

    public Thread thread;
    /**
     * Thread CPU time from SystemClock.currentThreadTimeMillis, so it is only comparable with
     * readings taken on the same thread.
     */
    public long cpuStartTime = -1;
    public long cpuEndTime = -1;


    public Callable callable;
    public Runnable runnable;
    public ThreadTraceHolder stackTracer = new ThreadTraceHolder(null);

    public Executor executor;

    /**
     * Shared by all tasks and guarded by synchronizing on this object.
     */
    public static ExecutorStatistics statistics = new ExecutorStatistics();

    /**
     * Holds the tasks currently executing and is guarded by its own monitor; equals and hashCode
     * are not overridden here, so membership is by identity.
     */
    public static final HashSet<ExecutorTask> runningTasks = new HashSet<>();

    public enum State {
        Init,
        WaitInQueue,
        Executing,
        Complete
    }

    public static ExecutorTask create() {
        return new ExecutorTask();
    }

    public long getCpuTime() {
        // A task that never started reports 0. While the task is running, the calling thread's CPU
        // clock is read, which matches the task only when called on the worker. For example,
        // cpuStartTime 100 and cpuEndTime 130 give 30.
        if (cpuStartTime <= 0) {
            return 0;
        }
        return (cpuEndTime < 0 ? SystemClock.currentThreadTimeMillis() : cpuEndTime) - cpuStartTime;
    }

    public long getExecuteWallTime(long currentTime) {
        // A task that has not started gives 0; while running, currentTime stands in for the end,
        // so startTime 1000 and currentTime 1250 give 250.
        if (startTime <= -1) {
            return 0;
        }
        return (endTime < 0 ? currentTime : endTime) - startTime;
    }

    public long getWaitTime(long currentTime) {
        // Before the task starts, the wait runs up to currentTime; once started it is fixed, e.g.
        // submitTime 500 and startTime 800 give 300 whatever currentTime is.
        return (startTime < 0 ? currentTime : startTime) - submitTime;
    }


    public static int getRunningTaskCount() {
        synchronized (runningTasks) {
            return runningTasks.size();
        }
    }

    @Override
    public void run() {
        // On the main thread the inner task runs without markExecuting or markComplete, so it
        // never enters runningTasks or the statistics. Looper.myLooper returns null on threads
        // without a looper, so such worker threads take the tracked path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        markExecuting(this);
        try {
            runnable.run();
        } catch (Throwable throwable) {
            MonitorLog.log("ThreadPoolMonitor", "ExecutorTask Exception!" + throwable);
            if (LogOptFlag.logOptFlag != 0) {
                throwable.printStackTrace();
            }
            // Rethrowing leaves the failure visible to the executor or Future; the finally block
            // still removes the task from runningTasks.
            throw throwable;
        } finally {
            markComplete(this);
        }
    }

    @Override
    public Object call() throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return callable.call();
        }
        markExecuting(this);
        try {
            return callable.call();
        } catch (Throwable throwable) {
            if (LogOptFlag.logOptFlag != 0) {
                throwable.printStackTrace();
            }
            MonitorLog.log("ThreadPoolMonitor", "ExecutorTask Exception!" + throwable);
            throw throwable;
        } finally {
            markComplete(this);
        }
    }

    public final void onEnqueue(Object obj) {
        // traceId holds the process name.
        traceId = ProcessHolder.INSTANCE.getProcessName();
        submitTime = SystemClock.elapsedRealtime();
        // The enqueue stack is captured only while the reporter is in its dump stage, so the
        // capture cost is paid only then.
        if (ThreadOverLimitTaskReporter.INSTANCE.isDumpingTaskEnQueueTraceStage()) {
            stackTracer.capture();
        }
        taskClassName = obj.getClass().getName();
        state = State.WaitInQueue;
        // mark enqueue for statistics
        if (statsEnable) {
            synchronized (statistics) {
                statistics.enqueueCount++;
            }
        }
    }

    public static void markExecuting(ExecutorTask executorTask) {
        executorTask.state = State.Executing;

        Thread thread = Thread.currentThread();
        executorTask.thread = thread;
        executorTask.threadName = thread.getName();
        executorTask.priority = thread.getPriority();
        executorTask.startTime = SystemClock.elapsedRealtime();
        executorTask.cpuStartTime = SystemClock.currentThreadTimeMillis();

        // Registers the pool on first execution so its queue is included in ExecutorHooker's
        // waiting counts.
        ExecutorHooker.collectExecutor(executorTask.executor);

        int queueSize;
        synchronized (runningTasks) {
            runningTasks.add(executorTask);
            // The size is read under the same lock as the add, so it includes this task.
            queueSize = runningTasks.size();
        }

        // mark execute for statistics
        if (statsEnable) {
            // startTime was just set, so this is the fixed wait from submitTime to start.
            long waitTime = executorTask.getWaitTime(SystemClock.elapsedRealtime());
            synchronized (statistics) {
                statistics.runningCount = queueSize;
                statistics.execCount++;
                statistics.maxRunningCount = Math.max(statistics.maxRunningCount, queueSize);
                statistics.totalWaitTime += waitTime;
                statistics.maxWaitTime = Math.max(statistics.maxWaitTime, waitTime);
            }
        }

        // check running task count over limit
        if (queueSize >= ReportConfig.countThreshold && ReportConfig.inProgress.compareAndSet(false, true)) {
            // Reports at most once per interval, measuring the gap in either direction; with an
            // interval of 60000, a last report at 10000 and now 75000, the gap of 65000 triggers a
            // report.
            if (Math.abs(System.currentTimeMillis() - ReportConfig.lastReportTimeMs) > ReportConfig.reportIntervalMs) {
                // report time interval match
                ThreadPoolReporter.INSTANCE.report("thread_pool_over_limit_task", ReportConfig.countThreshold, null);
                ReportConfig.lastReportTimeMs = System.currentTimeMillis();
                PoolStats.threadPoolOverLimitTaskCount++;
            }
            ReportConfig.inProgress.set(false);
        }
    }

    public static void markComplete(ExecutorTask executorTask) {
        executorTask.state = State.Complete;
        // Dropping the thread reference keeps a finished task from holding its worker thread.
        executorTask.thread = null;
        executorTask.endTime = SystemClock.elapsedRealtime();
        executorTask.cpuEndTime = SystemClock.currentThreadTimeMillis();

        int queueSize;
        synchronized (runningTasks) {
            runningTasks.remove(executorTask);
            queueSize = runningTasks.size();
        }

        // mark complete for statistics
        if (statsEnable) {
            synchronized (statistics) {
                statistics.completeCount++;
                statistics.runningCount = queueSize;
            }
        }

        // check long time task
        double sampleRate = WarningTaskHolder.sampleRatio;
        // Runs only when sampleRatio is above 0 and a Math.random draw in [0,1) does not exceed
        // it; a ratio of 0.1 checks about one completion in ten, and 1 or more checks every one.
        if (!(sampleRate <= 0) && !(Math.random() > WarningTaskHolder.sampleRatio)) {
            ArrayList<String> reasons = new ArrayList<>();
            // A threshold that is not positive switches its check off; startTime is set by now, so
            // the wait measured is submit to start.
            if (LongTaskThresholds.longWaitTimeMs > 0L
                    && executorTask.getWaitTime(SystemClock.elapsedRealtime()) > LongTaskThresholds.longWaitTimeMs) {
                reasons.add("wait_long_time");
            }
            long cpuTime = executorTask.getCpuTime();
            long cpuTimeThreshold = LongTaskThresholds.longCpuTimeMs;
            // Thresholds below 1 fail this test and switch the CPU check off.
            if (cpuTimeThreshold >= 1L && cpuTime > cpuTimeThreshold) {
                reasons.add("exec_long_cpu_time");
            }
            if (LongTaskThresholds.longWallTimeMs > 0L
                    && executorTask.getExecuteWallTime(SystemClock.elapsedRealtime()) > LongTaskThresholds.longWallTimeMs) {
                reasons.add("exec_long_wall_time");
            }
            WarningTask warningTask = null;
            if (!reasons.isEmpty()) {
                warningTask = WarningTask.create(executorTask, reasons);
            }
            if (warningTask != null) {
                // The log line reads "warning task:<class>,executeTimeMs=" followed by each
                // warning reason and a comma; if getWarningReasons yields wait_long_time and
                // exec_long_wall_time, it ends
                // "executeTimeMs=wait_long_time,exec_long_wall_time,".
                StringBuilder builder = new StringBuilder().append("warning task:").append(warningTask.getTaskClass())
                        .append(',').append("executeTimeMs=");
                Iterable<?> warningReasons = warningTask.getWarningReasons();
                // join reasons, each followed by a comma
                StringBuilder reasonBuilder = new StringBuilder();
                for (Object reason : warningReasons) {
                    if (reason == null) {
                        reason = "null";
                    }
                    reasonBuilder.append(reason);
                    reasonBuilder.append(",");
                }
                MonitorLog.log("ThreadPoolMonitor", builder.append(reasonBuilder.toString()).toString());
                // Appends to the shared warning list under the WarningTaskHolder class lock, since
                // markComplete runs on whichever worker thread finished the task.
                synchronized (WarningTaskHolder.class) {
                    WarningTaskHolder.warningTaskData.getWarningTasks().add(warningTask);
                }
            }
        }
    }

}
