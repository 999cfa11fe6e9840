/*
 * Runs on each loop tick, counts the process's threads by listing /proc/self/task, and drives
 * several reports whose thresholds and state live in static fields of helper classes. The reports
 * cover thread-count stages, executor queue overflow, batched warning tasks and a periodic
 * per-HandlerThread CPU and wall-time report. init must run before call, because call reads the
 * thresholds that init copies from the config. init also loads native libraries, decides some
 * features per process with Math.random and, on Android Q or later, may register a handler message
 * hook. call always returns Continue, so the loop never stops itself.
 */
package com.kwai.performance.overhead.threadpool.monitor;

import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import kotlin.collections.CollectionsKt;

import com.kwai.performance.monitor.base.loop.LoopMonitor;
import com.kwai.performance.overhead.threadpool.monitor.helper.WarningTaskData;
import com.kwai.performance.overhead.threadpool.monitor.report.HandlerMsgDetail;
import com.kwai.performance.overhead.threadpool.monitor.report.HandlerThreadReportData;
import com.kwai.performance.overhead.threadpool.monitor.report.ReportData;
import com.kwai.performance.overhead.threadpool.monitor.report.ThreadOverLimitTaskReporter;
import com.kwai.performance.stability.crash.monitor.util.BacktraceUtil;

import com.smile.gifmaker.thread.ElasticTaskScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.startup2.LogOptFlag;

import monitorbase.AppContext;
import monitor.CommonConfig;
import monitorbase.EventLogger;
import monitorbase.HookRegistry;
import monitorbase.MonitorLog;
import monitorbase.NativeLibLoader;
import monitorbase.ProcessUtil;

import org.jetbrains.annotations.NotNull;

import app.threadmonitor.MsgCountComparator;
import app.threadmonitor.CpuRatioComparator;
import app.threadmonitor.ExecutorWaitingTaskMonitor;
import app.threadmonitor.ThreadReportCountComparator;
import app.threadmonitor.LongWallTimeMonitor;
import app.threadmonitor.OverheadMonitor;
import app.threadmonitor.ReportConfig;
import app.threadmonitor.ThreadStats;
import app.threadmonitor.ThroughputHolder;
import app.threadmonitor.WallRatioComparator;
import app.threadmonitor.WarningTaskHolder;

import kotlin.io.FilesKt;

import stats.LongTaskThresholds;
import stats.PoolStats;
import stats.ThreadPoolReporter;

import threadpool.monitor.HandlerMessageMonitor;
import threadpool.monitor.PoolSnapshot;
import threadpool.monitor.TraceFormatter;
import threadpool.monitor.VersionUtil;

public final class ThreadPoolMonitor
  extends LoopMonitor<ThreadPoolMonitorConfig>
{
  /**
   * Wraps the static debug flag, task directory and UUID in instance getters; call reads the task
   * directory and debug flag through it.
   */
  public static final StaticStateAccessor Companion = new StaticStateAccessor();
  @NotNull
  public static String sTaskOverLimitUUID = "";
  @NotNull
  public static final File sTaskDirFile = new File("/proc/self/task");
  /**
   * Set from the config in init; gates the status log at the end of call, and through isDebug the
   * JSON snapshot and warning-task logging.
   */
  public static boolean sDebug;
  
  @Override
  public long getLoopInterval()
  {
    // Tick period in milliseconds; the config default is 5000.
    return getMonitorConfig().loopIntervalMs;
  }
  
  @Override
  @NotNull
  public LoopMonitor.LoopState call()
  {
    // listFiles returns null if the directory cannot be read; threadCount is then 0, so neither
    // threshold below can be crossed on that tick.
    File[] taskFiles = Companion.getTaskDirFile().listFiles();
    int totalThreadCount = 0;
    int threadCount;
    if (taskFiles != null) {
      threadCount = taskFiles.length;
    } else {
      threadCount = 0;
    }
    if (LogOptFlag.logOptFlag != 0) {
      MonitorLog.verbose("ThreadPoolMonitor", "threadCount=" + threadCount + " threadThresholdStart=" + ThreadOverLimitTaskReporter.threadThresholdStart + " threadThresholdStep=" + ThreadOverLimitTaskReporter.threadThresholdStep + " reportThreadCount=" + ThreadOverLimitTaskReporter.reportThreadCount + " ,");
    }
    // In LowThreadStage, crossing threadThresholdStart only switches to the trace-dumping stage
    // and enables executor hooking; reports happen only in later ticks, and nothing in this method
    // switches the stage back.
    if (ThreadOverLimitTaskReporter.stage == ThreadOverLimitTaskReporter.Stage.LowThreadStage)
    {
      if (threadCount > ThreadOverLimitTaskReporter.threadThresholdStart)
      {
        ThreadOverLimitTaskReporter.stage = ThreadOverLimitTaskReporter.Stage.DumpingTaskEnQueueTraceStage;
        ExecutorHooker.setIsMonitorEnable(true);
      }
    }
    else
    {
      ExecutorTask.getRunningTaskCount();
      // With the defaults (start 280, report 480, step 200), 300 threads moves the stage on. A
      // later tick with 700 threads reports 480, then raises the threshold to 680 and then 880, so
      // the next report needs more than 880 threads.
      if (threadCount > ThreadOverLimitTaskReporter.reportThreadCount)
      {
        // The reported value is the threshold that was crossed, not the measured thread count.
        ThreadPoolReporter.INSTANCE.report("thread_pool_over_limit_thread", ThreadOverLimitTaskReporter.reportThreadCount, null);
        PoolStats.threadPoolOverLimitThreadCount++;
        // raise the next report threshold step by step past the current thread count
        while (true)
        {
          int currentReportCount = ThreadOverLimitTaskReporter.reportThreadCount;
          if (currentReportCount >= threadCount) {
            break;
          }
          ThreadOverLimitTaskReporter.reportThreadCount = currentReportCount + ThreadOverLimitTaskReporter.threadThresholdStep;
        }
      }
    }
    StaticStateAccessor companion = Companion;
    // While debugging and with tasks running, a full report is rebuilt and written on every tick.
    if (companion.isDebug() && ExecutorTask.getRunningTaskCount() > 0)
    {
      PoolSnapshot report = ThreadPoolReporter.INSTANCE.buildReport("local", 0, null, true);
      File externalFilesDir = AppContext.getApplication().getExternalFilesDir(null);
      File taskFile = new File(externalFilesDir, "thread_pool_over_limit_thread.json");
      String str = new com.google.gson.GsonBuilder().create().toJson(report);
      // writeText replaces the file, so only the latest tick's snapshot is kept.
      FilesKt.writeText(taskFile, str, kotlin.text.Charsets.UTF_8);
      MonitorLog.info("ThreadPoolMonitor", "save thread_pool_over_limit_thread.json in " + taskFile.getAbsolutePath());
    }
    ThreadOverLimitTaskReporter.loopCount++;
    ExecutorWaitingTaskMonitor waitingMonitor = ExecutorWaitingTaskMonitor.INSTANCE;
    // A positive reportLimit enables this check. Queued tasks must reach the limit, and more than
    // reportIntervalMs must have passed since the last report; abs also lets a clock that moved
    // backwards count. compareAndSet runs last, so the in-progress flag is claimed only when every
    // other condition holds, and at most one request is queued until that flag is cleared.
    if (ExecutorWaitingTaskMonitor.reportLimit > 0
        && ExecutorHooker.getAllWaitInQueueCount() >= ExecutorWaitingTaskMonitor.reportLimit
        && Math.abs(System.currentTimeMillis() - ExecutorWaitingTaskMonitor.lastReportTimeMs) > ExecutorWaitingTaskMonitor.reportIntervalMs
        && ExecutorWaitingTaskMonitor.inProgress.compareAndSet(false, true))
    {
      ElasticTaskScheduler scheduler = ElasticTaskScheduler.getInstance();
      // The waiting-task monitor travels as the message object to the scheduler's handler, so that
      // work runs on the handler's thread rather than on this loop.
      Message message = Message.obtain();
      message.obj = waitingMonitor;
      message.what = 17;
      scheduler.handler.sendMessage(message);
    }
    // A sampleRatio of zero or below turns warning-task batching off.
    if (!(WarningTaskHolder.sampleRatio <= 0))
    {
      synchronized (WarningTaskHolder.class)
      {
        WarningTaskData taskData = WarningTaskHolder.warningTaskData;
        // The batch is flushed only once it holds 20 or more tasks. The size is set just before
        // the report and reset to 0 after clearing, so the object always matches its list.
        if (taskData.getWarningTasks().size() >= 20)
        {
          taskData.setSize(taskData.getWarningTasks().size());
          EventLogger.INSTANCE.reportEvent("thread_pool_warning_task_data", taskData, false);
          PoolStats.warningTaskReportCount++;
          if (companion.isDebug()) {
            MonitorLog.debug("ThreadPoolMonitor", "thread_pool_warning_task_data " + new com.google.gson.GsonBuilder().create().toJson(taskData));
          }
          taskData.getWarningTasks().clear();
          taskData.setSize(0);
        }
      }
    }
    OverheadMonitor handlerReporter = OverheadMonitor.INSTANCE;
    // The check is throttled by uptime, which does not advance during deep sleep. lastCheckTimeMs
    // (startUptimeMs here) is updated even when a report is already in progress.
    if (OverheadMonitor.enabled && SystemClock.uptimeMillis() - OverheadMonitor.startUptimeMs >= OverheadMonitor.reportIntervalMs)
    {
      OverheadMonitor.startUptimeMs = SystemClock.uptimeMillis();
      // If a report is still being built, this tick skips it but has already moved the interval
      // start forward.
      if (!OverheadMonitor.isReporting)
      {
        OverheadMonitor.isReporting = true;
        int activeCount = Thread.activeCount();
        // activeCount is only an estimate and enumerate drops threads that do not fit, so the
        // array is 1.5 times larger to absorb threads started in between. Only the first
        // enumerated slots are read.
        Thread[] threads = new Thread[activeCount + activeCount / 2];
        int enumerated = Thread.enumerate(threads);
        // Starts with every live HandlerThread; threads that have reported stats are removed
        // below, leaving those that completed no message this period.
        HashSet<Thread> handlerThreadSet = new HashSet<>();
        for (int index = 0; index < enumerated; index++)
        {
          Thread thread = threads[index];
          if (thread != null && thread instanceof HandlerThread) {
            handlerThreadSet.add(thread);
          }
        }
        ReportData data = new ReportData();
        ArrayList<Thread> deadThreads = new ArrayList<>();
        int aliveCount;
        // The map is iterated under the monitor's lock, and each ThreadStats under its own lock,
        // so each thread's counters are read and zeroed as one step and the next period starts
        // from zero.
        synchronized (OverheadMonitor.INSTANCE)
        {
          aliveCount = 0;
          for (Map.Entry entry : OverheadMonitor.threadStatsMap.entrySet())
          {
            ThreadStats stats = (ThreadStats) entry.getValue();
            synchronized (stats)
            {
              // Threads with no completed messages are left out of the report and the alive count,
              // but their counters are still reset below.
              if (stats.completeMsgCount > 0)
              {
                HandlerThreadReportData threadData = stats.toReport();
                if (threadData.isAlive()) {
                  aliveCount++;
                }
                data.getHandlerThreads().add(threadData);
                if (handlerThreadSet.contains(entry.getKey())) {
                  handlerThreadSet.remove(entry.getKey());
                }
              }
              stats.completeMsgCount = 0;
              stats.totalWastCpuTimeMs = 0L;
              stats.totalWastWallTimeMs = 0L;
              stats.msgDetails.clear();
            }
            // Dead threads are removed only after the loop, because removing entries while
            // iterating entrySet could break the iteration.
            if (!((Thread) entry.getKey()).isAlive()) {
              deadThreads.add((Thread) entry.getKey());
            }
          }
          for (Thread thread : deadThreads) {
            OverheadMonitor.threadStatsMap.remove(thread);
          }
        }
        data.setSize(data.getHandlerThreads().size());
        data.setAliveSize(aliveCount);
        // The baselines come from the end of the previous report, so these are the process CPU
        // time and uptime of the current period. They are the denominators for every ratio below;
        // for example, 3000 ms CPU over 600000 ms wall.
        data.setProcessWastCpuTimeMs(android.os.Process.getElapsedCpuTime() - OverheadMonitor.lastCpuTimeMs);
        data.setProcessWastWallTimeMs(SystemClock.uptimeMillis() - OverheadMonitor.lastUptimeMs);
        data.setProcessStartCpuTimeMs(OverheadMonitor.lastCpuTimeMs);
        data.setProcessStartWallTimeMs(OverheadMonitor.lastUptimeMs);
        float processCpuTime = data.getProcessWastCpuTimeMs();
        float processWallTime = data.getProcessWastWallTimeMs();
        for (HandlerThreadReportData threadData : data.getHandlerThreads())
        {
          // Threads and message details get ratios against the same process totals, so they can be
          // compared with one another.
          threadData.calcRatio(processCpuTime, processWallTime);
          threadData.getTopCompleteCountMsgDetails().clear();
          threadData.getTopCpuTimeMsgDetails().clear();
          threadData.getTopWallTimeMsgDetails().clear();
          for (HandlerMsgDetail detail : threadData.getHandlerMsgDataList())
          {
            detail.calcRatio(processCpuTime, processWallTime);
            // All details go into the count list first and are then copied into the CPU and wall
            // lists, so the three lists hold the same objects in different orders.
            threadData.getTopCompleteCountMsgDetails().add(detail);
          }
          threadData.getTopCpuTimeMsgDetails().addAll(threadData.getTopCompleteCountMsgDetails());
          threadData.getTopWallTimeMsgDetails().addAll(threadData.getTopCompleteCountMsgDetails());
          List<HandlerMsgDetail> topCompleteCountMsgDetails = threadData.getTopCompleteCountMsgDetails();
          if (topCompleteCountMsgDetails.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(topCompleteCountMsgDetails, new MsgCountComparator<>());
          }
          List<HandlerMsgDetail> topCpuTimeMsgDetails = threadData.getTopCpuTimeMsgDetails();
          if (topCpuTimeMsgDetails.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(topCpuTimeMsgDetails, new CpuRatioComparator<>());
          }
          List<HandlerMsgDetail> topWallTimeMsgDetails = threadData.getTopWallTimeMsgDetails();
          if (topWallTimeMsgDetails.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(topWallTimeMsgDetails, new WallRatioComparator<>());
          }
          ArrayList<HandlerMsgDetail> completeCountDetails = threadData.getTopCompleteCountMsgDetails();
          int topCount = OverheadMonitor.maxListSize;
          // Each list is sorted by its own comparator before trimList receives maxListSize.
          handlerReporter.trimList(completeCountDetails, topCount);
          handlerReporter.trimList(threadData.getTopCpuTimeMsgDetails(), topCount);
          handlerReporter.trimList(threadData.getTopWallTimeMsgDetails(), topCount);
          // The raw detail list is emptied, so the report carries only the three ranked lists.
          threadData.getHandlerMsgDataList().clear();
        }
        // handler threads that never reported a message
        for (Thread thread : handlerThreadSet)
        {
          ArrayList<String> noUsedHandlerThreads = data.getNoUsedHandlerThreads();
          noUsedHandlerThreads.add(thread.getName());
        }
        List<HandlerThreadReportData> threadReports = data.getHandlerThreads();
        if (threadReports.size() > 1) {
          // Threads are ordered by ThreadReportCountComparator before the event is sent.
          kotlin.collections.CollectionsKt.sortWith(threadReports, new ThreadReportCountComparator<>());
        }
        EventLogger.INSTANCE.reportEvent("handler_thread_status", data, false);
        PoolStats.handlerThreadReporterCount++;
        if (Companion.isDebug())
        {
          String json = new com.google.gson.GsonBuilder().create().toJson(data);
          MonitorLog.info("HandlerThreadReporter", json);
        }
        // New baselines are taken after sending, so the next period starts now; isReporting is
        // cleared last, after the report is finished.
        OverheadMonitor.lastUptimeMs = SystemClock.uptimeMillis();
        OverheadMonitor.lastCpuTimeMs = android.os.Process.getElapsedCpuTime();
        OverheadMonitor.isReporting = false;
      }
    }
    // Runs on every tick, whether or not the overhead report ran.
    LongWallTimeMonitor.INSTANCE.reportLongWallTime();
    // Debug-only status line that gathers counters from the helper classes.
    if (sDebug)
    {
      StringBuffer sb = new StringBuffer().append("allRunningTaskCount=" + ExecutorTask.getRunningTaskCount() + " \t")
        .append("allWaitInQueueCount:" + ExecutorHooker.getAllWaitInQueueCount() + " \t");
      ElasticTaskScheduler scheduler = ElasticTaskScheduler.getInstance();
      sb.append("Elastic allWaitingCount:" + scheduler.getWaitingCount() + " \t")
        .append("warningTaskReportCount=").append(PoolStats.warningTaskReportCount).append("\n")
        .append("mWarningMsgDataCount=").append(PoolStats.warningMsgDataCount).append("\n")
        .append("mWarningHandlerMsgReportCount=").append(PoolStats.warningHandlerMsgReportCount).append("\n")
        .append("handlerThreadReporterCount=").append(PoolStats.handlerThreadReporterCount).append("\n")
        .append("\tmEnQueueFailTaskCount=" + PoolStats.enQueueFailTaskCount).append("\n")
        .append("totalThreadCount=");
      // /proc is listed again, and totalThreadCount stays 0 if that fails. The native count is
      // this total minus Thread.activeCount, which is itself an estimate.
      File[] currentTaskFiles = Companion.getTaskDirFile().listFiles();
      if (currentTaskFiles != null) {
        totalThreadCount = currentTaskFiles.length;
      }
      sb.append(totalThreadCount).append("\t").append("reportThreadCount=");
      ThreadOverLimitTaskReporter overLimitReporter = ThreadOverLimitTaskReporter.INSTANCE;
      sb.append(overLimitReporter.getReportThreadCount()).append("\n").append("javaThreadCount=");
      int javaThreadCount = Thread.activeCount();
      sb.append(javaThreadCount).append("\t").append("nativeThreadCount=")
        .append(totalThreadCount - javaThreadCount).append("\n")
        .append("TaskThroughputReportCount=").append(PoolStats.taskThroughputReportCount).append("\t")
        .append("throughputList.size=");
      sb.append(ThroughputHolder.report.getThroughputList().size())
        .append("throughput REPORT_SIZE=").append(ThroughputHolder.maxCount).append("\n")
        .append("mThreadPoolOverLimitThreadCount=").append(PoolStats.threadPoolOverLimitThreadCount)
        .append("mThreadPoolOverLimitWaitCount=").append(PoolStats.threadPoolOverLimitWaitCount).append("\t")
        .append("ThreadOverLimitTaskReporter.threadThresholdStart=").append(ThreadOverLimitTaskReporter.threadThresholdStart).append("\t")
        .append("ThreadOverLimitTaskReporter.reportThreadCount=").append(overLimitReporter.getReportThreadCount()).append("\n")
        .append("mThreadPoolOverLimitTaskCount=").append(PoolStats.threadPoolOverLimitTaskCount).append("\t")
        .append("runningOverLimitCount=");
      sb.append(ReportConfig.countThreshold).append("\n").append("RunningTaskOverLimitReporter wait=");
      // With a 60000 ms interval and the last report 45 s ago, thresholdSec is 60 and elapsedSec
      // is 45, so it prints 15 sec; once the interval has passed, max clamps this to 0.
      long sinceLastReportMs = System.currentTimeMillis() - ReportConfig.lastReportTimeMs;
      long msPerSec = 1000;
      long elapsedSec = sinceLastReportMs / msPerSec;
      long thresholdSec = ReportConfig.reportIntervalMs / msPerSec;
      String status = sb.append(Math.max(thresholdSec - elapsedSec, 0L) + " sec\uff0cThreshold=" + thresholdSec + " sec").append("\n")
        .append("isDumpEnQueueTraceStage=").append(overLimitReporter.isDumpingTaskEnQueueTraceStage()).append("\t")
        .append("mFastDumpEnQueueTraceCount=").append(PoolStats.fastDumpEnQueueTraceCount).append("\t")
        .append("mNormalDumpEnQueueTraceCount=").append(PoolStats.normalDumpEnQueueTraceCount).append("\n").toString();
      MonitorLog.warn("ThreadPoolMonitor", "status " + status);
    }
    // Continue on every path, so the loop keeps scheduling ticks.
    return LoopMonitor.LoopState.Continue.INSTANCE;
  }
  
  public final long sec2ms(long paramLong)
  {
    // For example, 60 becomes 60000.
    return TimeUnit.SECONDS.toMillis(paramLong);
  }
  
  @Override
  public void init(@NotNull CommonConfig commonConfig, @NotNull ThreadPoolMonitorConfig monitorConfig)
  {
    // The base class is initialised first so that it holds the config before any of the fields
    // below are set.
    super.init(commonConfig, monitorConfig);
    // The native libraries are loaded before BacktraceUtil.getStatus is queried; only status 0
    // turns on backtrace-based traces.
    NativeLibLoader.load("plt-base");
    NativeLibLoader.load("plt-unwind");
    NativeLibLoader.load("exception-handler");
    int backtraceStatus = BacktraceUtil.getStatus();
    boolean needHandlerHook = false;
    TraceFormatter.useBacktrace = backtraceStatus == 0;
    // These classes are added to the ignored names so that the monitor's own classes can be left
    // out of formatted traces.
    CollectionsKt.addAll(TraceFormatter.ignoredClassNames,
      new String[]{BacktraceUtil.class.getName(), TraceFormatter.class.getName(), ExecutorTask.class.getName(),
      ExecutorHooker.class.getName()});
    sDebug = monitorConfig.debug;
    ThreadOverLimitTaskReporter.threadThresholdStep = monitorConfig.threadThresholdStep;
    ThreadOverLimitTaskReporter.threadThresholdStart = monitorConfig.threadThresholdStart;
    ThreadOverLimitTaskReporter.reportThreadCount = monitorConfig.reportThreadCount;
    ReportConfig.countThreshold = monitorConfig.runningOverLimitCount;
    ReportConfig.reportIntervalMs = sec2ms(monitorConfig.runningOverLimitIntervalSec);
    TraceFormatter.sampleRate = monitorConfig.dumpTraceInMainRate;
    boolean statsEnable;
    // Throughput stats are sampled once per process: only the main process, with probability
    // throughputRate. Math.random is in [0, 1), so the default 0 never enables them and 1.0 always
    // does.
    if (ProcessUtil.isMainProcess() && Math.random() < monitorConfig.throughputRate) {
      statsEnable = true;
    } else {
      statsEnable = false;
    }
    ExecutorTask.statsEnable = statsEnable;
    // Turning on stats also turns on executor hooking, the same switch the thread-count stage
    // flips.
    if (statsEnable) {
      ExecutorHooker.setIsMonitorEnable(true);
    }
    // Sampled independently of the throughput decision.
    ExecutorHooker.rejectMonitorEnable = Math.random() < monitorConfig.rejectMonitorRate;
    LongTaskThresholds.longWallTimeMs = sec2ms(monitorConfig.longWallTimeThresholdSec);
    // The CPU threshold is already in milliseconds; the wall and wait thresholds are converted
    // from seconds.
    LongTaskThresholds.longCpuTimeMs = monitorConfig.longCpuTimeThresholdMs;
    LongTaskThresholds.longWaitTimeMs = sec2ms(monitorConfig.longWaitTimeThresholdSec);
    ExecutorWaitingTaskMonitor.reportLimit = monitorConfig.waitingOverLimitCount;
    ExecutorWaitingTaskMonitor.reportIntervalMs = sec2ms(monitorConfig.waitingOverLimitIntervalSec);
    ExecutorWaitingTaskMonitor.maxTaskCount = monitorConfig.maxWaitingCountReport;
    WarningTaskHolder.sampleRatio = monitorConfig.warningTaskRate;
    // Before Android Q, init returns here, so the handler thresholds, the overhead switch and the
    // hook keep whatever values they already had.
    if (!VersionUtil.isAndroidQOrLater())
    {
      MonitorLog.info("ThreadPoolMonitor", "HandlerMessageHooker not support!");
      return;
    }
    LongWallTimeMonitor.sampleRate = monitorConfig.warningHandlerMsgRate;
    LongWallTimeMonitor.cpuTimeThresholdMs = monitorConfig.handlerLongCpuTimeMs;
    long handlerLongWallTimeSec = monitorConfig.handlerLongWallTimeSec;
    long msPerSec = 1000;
    // Multiplying by 1000 gives the same result as sec2ms.
    LongWallTimeMonitor.wallTimeThresholdMs = handlerLongWallTimeSec * msPerSec;
    LongWallTimeMonitor.longWaitTimeMs = monitorConfig.handlerLongWaitTimeSec * msPerSec;
    LongWallTimeMonitor.ignoredThreadNames.addAll(monitorConfig.warningMsgIgnoreTNames);
    OverheadMonitor localOverheadMonitor = OverheadMonitor.INSTANCE;
    // Sampled per process, in the same way as throughputRate.
    OverheadMonitor.enabled = Math.random() < monitorConfig.handlerThreadStateRate;
    OverheadMonitor.reportIntervalMs = monitorConfig.handlerThreadStateThresholdSec * msPerSec;
    if (VersionUtil.isAndroidQOrLater())
    {
      // The message hook is registered only if the overhead report or long-message warnings were
      // sampled on.
      if (localOverheadMonitor.isEnabled() || LongWallTimeMonitor.sampleRate > 0.0F) {
        needHandlerHook = true;
      }
      if (needHandlerHook) {
        HookRegistry.register("HandlerMessageHooker", new HandlerMessageMonitor());
      }
    }
    MonitorLog.info("ThreadPoolMonitor",
      "WarningHandlerMsgReporter.rate=" + LongWallTimeMonitor.sampleRate + "  HandlerThreadReporter.isEnable=" + localOverheadMonitor.isEnabled() + " ");
  }
  
  /**
   * Gives static state plain getters; used through the Companion field.
   */
  public static final class StaticStateAccessor
  {
    public StaticStateAccessor() {}
    
    public final boolean isDebug()
    {
      return ThreadPoolMonitor.sDebug;
    }
    
    @NotNull
    public final File getTaskDirFile()
    {
      return ThreadPoolMonitor.sTaskDirFile;
    }
    
    @NotNull
    public final String getTaskOverLimitUUID()
    {
      return ThreadPoolMonitor.sTaskOverLimitUUID;
    }
  }
}
