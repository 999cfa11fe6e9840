/*
 * Handles the elastic executor's waiting-task snapshot and merges it with the waiting tasks that
 * ExecutorHooker tracks. Each runnable is unwrapped to its ExecutorTask, and those still queued
 * are reported. Unwrapping recurses through ElasticTask wrappers and reflectively opens
 * FutureTask, including the adapter that Executors.callable creates. After reporting, it logs the
 * time taken, bumps a PoolStats counter, stamps lastReportTimeMs and clears inProgress.
 */
package app.threadmonitor;

import android.os.SystemClock;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorTask;
import com.smile.gifmaker.thread.task.ElasticTask;

import elastic.ElasticMonitor;

import monitorbase.MonitorLog;
import reflect.FieldReader;

import stats.ThreadPoolReporter;
import stats.PoolStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutorWaitingTaskMonitor implements ElasticMonitor.WaitingTaskListener {
   public static volatile long lastReportTimeMs;
   public static long reportIntervalMs;
   public static final ExecutorWaitingTaskMonitor INSTANCE;
   /**
    * Cleared at the end of every onWaitingTaskGet. Nothing in this class sets it to true.
    */
   public static final AtomicBoolean inProgress;

   public static int reportLimit;
   public static int maxTaskCount;

   /**
    * Peels wrappers until an ExecutorTask is found and returns null for anything else. ElasticTask
    * recurses into its taskEntity, so nested wrappers unwrap fully. A FutureTask is opened by
    * reading its private callable field reflectively.
    */
   public final ExecutorTask unwrapExecutorTask(Runnable task) {
      if (task instanceof ExecutorTask) {
         return (ExecutorTask)task;
      } else if (task instanceof ElasticTask) {
         Runnable taskEntity = ((ElasticTask)task).taskEntity;
         return this.unwrapExecutorTask(taskEntity);
      } else if (task instanceof FutureTask) {
         Callable callable = (Callable)FieldReader.readField((FutureTask)task, "callable");
         if (callable instanceof ExecutorTask) {
            return (ExecutorTask)callable;
         } else if (callable == null) {
            return null;
         } else if (Intrinsics.areEqual(callable.getClass().getName(), "java.util.concurrent.Executors$RunnableAdapter")) {
            // unwrap the runnable held by Executors.callable(...)
            Runnable runnable = (Runnable)FieldReader.readField(callable, "task");
            return runnable instanceof ExecutorTask ? (ExecutorTask)runnable : null;
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   private ExecutorWaitingTaskMonitor() {
   }

   @Override
   public void onWaitingTaskGet(@Nullable List<Runnable> runnableList) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // Stays null when no list was passed, and the log then prints it as elasticSize=null.
      Integer elasticSize = runnableList != null ? runnableList.size() : null;
      ArrayList executorTasks = new ArrayList();
      ArrayList allTasks = new ArrayList();
      if (runnableList != null) {
         allTasks.addAll(runnableList);
      }

      // The elastic list is added first, so its tasks are reached before the hooked ones when the
      // cap cuts the scan short.
      allTasks.addAll(ExecutorHooker.getAllWaitingTask());
      Iterator iterator = allTasks.iterator();

      while(iterator.hasNext()) {
         Runnable runnable = (Runnable)iterator.next();
         ExecutorTask task = this.unwrapExecutorTask(runnable);
         // Only tasks whose state is still WaitInQueue are kept. Running or finished tasks found
         // in either source are ignored.
         if (task != null && task.state == ExecutorTask.State.WaitInQueue) {
            executorTasks.add(task);
            // The check runs after adding, so the list can hold maxTaskCount + 1 items. With the
            // default 1000, the loop stops at the 1001st waiting task. A value of zero or less
            // removes the cap.
            if (maxTaskCount > 0 && executorTasks.size() > maxTaskCount) {
               break;
            }
         }
      }

      StringBuilder builder = new StringBuilder();
      builder.append("onWaitingTaskGet wast");
      // The elapsed milliseconds spent gathering and unwrapping, appended right after "wast" with
      // no space.
      builder.append(SystemClock.elapsedRealtime() - elapsedRealtime);
      builder.append(" size=");
      builder.append(executorTasks.size());
      builder.append(" elasticSize=");
      builder.append(elasticSize);
      MonitorLog.log("ThreadPoolMonitor", builder.toString());
      // reportLimit is passed to the reporter together with the collected task list.
      ThreadPoolReporter.INSTANCE.report("thread_pool_over_limit_wait_task", reportLimit, executorTasks);
      PoolStats.threadPoolOverLimitWaitCount++;
      lastReportTimeMs = System.currentTimeMillis();
      // Reset last, after the report, counter and timestamp have been written.
      inProgress.set(false);
   }

   static {
      ExecutorWaitingTaskMonitor executorWaitingTaskMonitor = new ExecutorWaitingTaskMonitor();
      INSTANCE = executorWaitingTaskMonitor;
      inProgress = new AtomicBoolean(false);
      reportIntervalMs = 60000L;
      reportLimit = 1000;
      maxTaskCount = 1000;
   }
}
