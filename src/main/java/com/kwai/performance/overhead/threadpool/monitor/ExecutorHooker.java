/*
 * Wraps tasks handed to executors so their queueing and execution can be measured, and keeps a
 * registry of the thread pools those tasks ran on. The onExecute and onSubmit entry points pass
 * each task through convertRunnable or convertCallable, which wrap it in an ExecutorTask only
 * while sIsMonitorEnable is set. If handing the wrapper to the executor throws, the failure is
 * reported and counted, and the unwrapped task is handed over instead. Pools enter the registry
 * when a wrapped task starts running. The queue queries read the registry and drop pools they find
 * shut down.
 */
package com.kwai.performance.overhead.threadpool.monitor;

import androidx.annotation.Keep;

import com.smile.gifmaker.thread.ElasticTaskScheduler;

import monitorbase.EventLogger;
import monitorbase.MonitorLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import threadpool.monitor.ReportingRejectedHandler;
import threadpool.monitor.TraceFormatter;

import stats.PoolStats;

@Keep
public class ExecutorHooker {

    /**
     * Used as a concurrent set of registered pools; the value put is always 1 and only the keys
     * are read.
     */
    public static ConcurrentHashMap<ThreadPoolExecutor, Integer> sExecutorQueueConcurrentHashMap
            = new ConcurrentHashMap<>();
    /**
     * Read on every wrap call; while false, tasks pass through unwrapped and no pool gets
     * registered through them.
     */
    public static boolean sIsMonitorEnable = false;

    /**
     * Checked only when a pool is first registered, so pools registered while this was false keep
     * their original rejection handler even if it is turned on later.
     */
    public static boolean rejectMonitorEnable = false;

    public static int getAllWaitInQueueCount() {
        // Also prunes shut-down pools from the registry as a side effect of getWaitInQueueCount.
        return getWaitInQueueCount() + ElasticTaskScheduler.getInstance().getWaitingCount();
    }

    public static List<Runnable> getAllWaitingTask() {
        List<Runnable> pendingTasks = new ArrayList<>();
        // Shut-down pools that are still registered are included here, since this method does not
        // prune the registry.
        for (final ThreadPoolExecutor threadPoolExecutor : sExecutorQueueConcurrentHashMap.keySet()) {
            // The tasks are copied from each pool's queue, so they still run on those pools.
            pendingTasks.addAll(threadPoolExecutor.getQueue());
        }
        return pendingTasks;
    }

    public static int getWaitInQueueCount() {
        final ArrayList<ThreadPoolExecutor> recycleExecutors = new ArrayList<>();
        int count = 0;
        // A pool found shut down is still counted in this call and removed only after the loop, so
        // it drops out of later counts.
        for (final ThreadPoolExecutor threadPoolExecutor : sExecutorQueueConcurrentHashMap.keySet()) {
            if (threadPoolExecutor.isTerminated() || threadPoolExecutor.isShutdown()) {
                recycleExecutors.add(threadPoolExecutor);
            }
            count += threadPoolExecutor.getQueue().size();
        }

        if (!recycleExecutors.isEmpty()) {
            for (ThreadPoolExecutor recycleExecutor : recycleExecutors) {
                sExecutorQueueConcurrentHashMap.remove(recycleExecutor);
            }
        }
        return count;
    }


    public static void setIsMonitorEnable(boolean isMonitorEnable) {
        sIsMonitorEnable = isMonitorEnable;
    }

    public static void collectExecutor(Executor executor) {
        // Executors that are not ThreadPoolExecutor instances are ignored, since only those expose
        // a queue to measure.
        if (executor instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) executor;
            // Registration happens once per pool; later calls return here without touching the
            // rejection handler again.
            if (sExecutorQueueConcurrentHashMap.containsKey(threadPoolExecutor)) {
                return;
            }
            sExecutorQueueConcurrentHashMap.put(threadPoolExecutor, 1);

            if (!rejectMonitorEnable) {
                return;
            }

            RejectedExecutionHandler rejectedExecutionHandler = threadPoolExecutor.getRejectedExecutionHandler();
            // Skipping a handler that is already a ReportingRejectedHandler keeps the handler from
            // being wrapped twice.
            if (rejectedExecutionHandler instanceof ReportingRejectedHandler) {
                return;
            }
            // The pool's previous handler is given to the new one.
            rejectedExecutionHandler = new ReportingRejectedHandler(rejectedExecutionHandler);
            threadPoolExecutor.setRejectedExecutionHandler(rejectedExecutionHandler);
        }
    }

    public static Callable convertCallable(Callable callable, Executor executor) {
        if (!sIsMonitorEnable) {
            return callable;
        }
        // The executor is stored so markExecuting can register the pool once the task starts;
        // onEnqueue stamps the submit time now, before the task reaches the queue.
        ExecutorTask executorTask = ExecutorTask.create();
        executorTask.callable = callable;
        executorTask.executor = executor;
        executorTask.onEnqueue(callable);
        return executorTask;
    }

    public static Runnable convertRunnable(Runnable runnable, Executor executor) {
        if (!sIsMonitorEnable) {
            return runnable;
        }
        ExecutorTask executorTask = ExecutorTask.create();
        executorTask.runnable = runnable;
        executorTask.executor = executor;
        executorTask.onEnqueue(runnable);
        return executorTask;
    }

    public static void onExecute(Executor executor, Runnable command) {
        // r is command itself when monitoring is off, so the fallback then hands over the same
        // object again.
        Runnable r = convertRunnable(command, executor);
        try {
            executor.execute(r);
        } catch (Throwable throwable) {
            EventLogger.INSTANCE.reportEvent("thread_pool_on_exception",
                    TraceFormatter.INSTANCE.formatTrace(throwable ), false);
            // Hands the original, unwrapped command to the executor so a failure tied to the
            // wrapper does not lose the task; an exception thrown here propagates to the caller.
            executor.execute(command);
            MonitorLog.log("ThreadPoolMonitor", throwable.toString());
            PoolStats.enQueueFailTaskCount++;
        }
    }

    public static Future<?> onSubmit(ExecutorService executorService, Runnable runnable) {
        Runnable r = convertRunnable(runnable, executorService);
        try {
            return executorService.submit(r);
        } catch (Throwable throwable) {
            EventLogger.INSTANCE.reportEvent("thread_pool_on_exception",
                    TraceFormatter.INSTANCE.formatTrace(throwable ), false);
            MonitorLog.log("ThreadPoolMonitor", throwable.toString());
            PoolStats.enQueueFailTaskCount++;
            // Falls back to the unwrapped runnable after reporting; the Future returned comes from
            // this second submit.
            return executorService.submit(runnable);
        }
    }

    public static Future<?> onSubmit(ExecutorService executorService, Callable<?> callable) {
        Callable r = convertCallable(callable, executorService);
        try {
            return executorService.submit(r);
        } catch (Throwable throwable) {
            EventLogger.INSTANCE.reportEvent("thread_pool_on_exception",
                    TraceFormatter.INSTANCE.formatTrace(throwable ), false);
            MonitorLog.log("ThreadPoolMonitor", throwable.toString());
            PoolStats.enQueueFailTaskCount++;
            // Same fallback for a Callable: the original task is submitted and its Future
            // returned.
            return executorService.submit(callable);
        }
    }

    public static Future<?> onSubmit(ExecutorService executorService, Runnable runnable, Object result) {
        Runnable r = convertRunnable(runnable, executorService);
        try {
            return executorService.submit(r, result);
        } catch (Throwable throwable) {
            EventLogger.INSTANCE.reportEvent("thread_pool_on_exception",
                    TraceFormatter.INSTANCE.formatTrace(throwable ), false);
            MonitorLog.log("ThreadPoolMonitor", throwable.toString());

            PoolStats.enQueueFailTaskCount++;
            // The result object is passed again so the fallback Future still yields it on
            // completion.
            return executorService.submit(runnable, result);
        }
    }
}
