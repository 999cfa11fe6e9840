/*
 * Scans the per-thread dispatch states for threads whose current dispatch has run too long,
 * captures their stacks, and batches them with pending warning messages into one logged event. The
 * dispatchStates lock covers the scan, stack capture and pruning of dead threads. The INSTANCE
 * lock guards warningData while traces are appended and the batch is sent and cleared. Stack
 * strings are rendered between the two locked sections. collectReasons decides whether a thread
 * qualifies by comparing elapsed times against the static thresholds.
 */
package app.threadmonitor;

import android.os.SystemClock;

import com.kwai.performance.overhead.threadpool.monitor.ThreadPoolMonitor;
import com.kwai.performance.overhead.threadpool.monitor.report.LongWallTimeMsgTrace;
import com.kwai.performance.overhead.threadpool.monitor.report.WarningMessageData;

import monitorbase.EventLogger;
import monitorbase.MonitorLog;

import com.google.gson.GsonBuilder;

import threadpool.monitor.ThreadTraceHolder;

import stats.PoolStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LongWallTimeMonitor {
   public static final LongWallTimeMonitor INSTANCE;
   public static long reportIntervalMs;

   @NotNull
   public static final HashSet<String> reportedKeys;
   @NotNull
   public static final HashSet<String> ignoredThreadNames = new HashSet<>();
   /**
    * Both thresholds are strict: a time exactly equal to the threshold does not qualify in
    * collectReasons.
    */
   public static long wallTimeThresholdMs;
   public static long cpuTimeThresholdMs;
   public static long longWaitTimeMs;
   public static final WarningMessageData warningData;
   /**
    * Keyed by thread. Entries for threads found dead are removed during reportLongWallTime.
    */
   public static final HashMap<Thread, ThreadDispatchState> dispatchStates;
   public static double sampleRate;

   /**
    * Off by default: sampleRate is never set in the static block, so it starts at 0.0.
    */
   public final void reportLongWallTime() {
      if (sampleRate <= (double)0.0F) {
         return;
      }
      // Holds the current uptime in milliseconds, used as "now" when subtracting each dispatch
      // start time.
      long cpuTime = SystemClock.uptimeMillis();
      HashMap holderAnLongWallTimeMsgTrace = new HashMap();
      // Dead threads are gathered here and removed after the scan. Removing them through the map
      // while iterating its entry set would throw ConcurrentModificationException.
      ArrayList setDia = new ArrayList();
      HashMap lock = dispatchStates;
      // dispatchStates is read and pruned only while holding its own lock.
      synchronized(lock) {
         Iterator iterator = dispatchStates.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Thread thread = (Thread)entry.getKey();
            // The calling thread is never examined, even if it has an entry.
            if (!Intrinsics.areEqual(thread, Thread.currentThread())) {
               if (!thread.isAlive()) {
                  setDia.add(thread);
               } else {
                  ThreadDispatchState packageHandler = (ThreadDispatchState)entry.getValue();
                  // A start time of zero or less is skipped, so only entries with a recorded start
                  // are measured.
                  if (packageHandler.getDispatchStartUptimeMs() > 0L) {
                     long wallTimeMs = cpuTime - packageHandler.getDispatchStartUptimeMs();
                     // CPU time is passed as 0, so with the default 30000 ms threshold only the
                     // wall-time reason can fire. Example: start 10000, now 45000 gives 35000 ms,
                     // which is above 30000, so reasons is [exec_long_wall_time].
                     long cpuTimeMs = 0L;
                     ArrayList reasons = INSTANCE.collectReasons(wallTimeMs, cpuTimeMs);
                     if (reasons != null) {
                        ThreadTraceHolder holder = new ThreadTraceHolder(thread);
                        LongWallTimeMsgTrace trace = new LongWallTimeMsgTrace();
                        // The stack is captured while the lock is held; only its rendering to a
                        // string is deferred.
                        holder.capture();
                        holderAnLongWallTimeMsgTrace.put(holder, trace);
                        trace.setTid(packageHandler.tid);
                        String threadName = thread.getName();
                        trace.setThreadName(threadName);
                        trace.setWastCpuTimeMs(0L);
                        trace.setWastWallTimeMs(wallTimeMs);
                        trace.setReasons(reasons);
                        trace.setStartWallTimeMs(packageHandler.startWallTimeMs);
                     }
                  }
               }
            }
         }


          for (Iterator deadIterator = setDia.iterator(); deadIterator.hasNext(); ) {
             Thread deadThread = (Thread) deadIterator.next();
             dispatchStates.remove(deadThread);
          }
      }


       // Fills in each trace's stack text outside the dispatchStates lock, using the holders
       // captured during the scan.
       for(Iterator traceIterator = holderAnLongWallTimeMsgTrace.entrySet().iterator(); traceIterator.hasNext(); ) {
          Map.Entry traceEntry = (Map.Entry)traceIterator.next();
          ((LongWallTimeMsgTrace)traceEntry.getValue()).setTrace(((ThreadTraceHolder)traceEntry.getKey()).getTraceString());
       }

      synchronized(INSTANCE) {
         WarningMessageData data = warningData;
         // The warning count is read before traces are appended, and it is published to PoolStats
         // on every call.
         int warningSize = data.getWarningMessages().size();
         data.getLongWallTimeMsgTraces().addAll(holderAnLongWallTimeMsgTrace.values());
         int traceSize = data.getLongWallTimeMsgTraces().size();
         PoolStats.warningMsgDataCount = warningSize;
         // A batch is sent once 20 warning messages have built up or any trace is pending.
         // Afterwards both lists and their size fields are reset, so the next batch starts empty.
         if (warningSize >= 20 || traceSize > 0) {
            data.setWarningMessagesSize(warningSize);
            data.setLongWallTimeTracesSize(traceSize);
            EventLogger.INSTANCE.reportEvent("handler_thread_warning_msg_data", data, false);
            PoolStats.warningHandlerMsgReportCount++;
            if (ThreadPoolMonitor.Companion.isDebug()) {
               MonitorLog.log("ThreadPoolMonitor",
                       "handler_thread_warning_msg_data " + new GsonBuilder().create().toJson(data.getWarningMessages()));
            }
            data.getWarningMessages().clear();
            data.setWarningMessagesSize(0);
            data.getLongWallTimeMsgTraces().clear();
            data.setLongWallTimeTracesSize(0);
         }
      }
   }

   /**
    * Returns null rather than an empty list when neither time exceeds its threshold. Otherwise the
    * CPU reason, if present, comes before the wall reason.
    */
   public final ArrayList<String> collectReasons(long wallTimeMs, long cpuTimeMs) {
      boolean longCpuTime;
      if (cpuTimeMs > cpuTimeThresholdMs) {
         longCpuTime = true;
      } else {
         longCpuTime = false;
      }

      boolean longWallTime;
      if (wallTimeMs > wallTimeThresholdMs) {
         longWallTime = true;
      } else {
         longWallTime = false;
      }

      if (!longCpuTime && !longWallTime) {
         return null;
      } else {
         ArrayList<String> reasons = new ArrayList<String>();
         if (longCpuTime) {
            reasons.add("exec_long_cpu_time");
         }

         if (longWallTime) {
            reasons.add("exec_long_wall_time");
         }

         return reasons;
      }
   }

   static {
      LongWallTimeMonitor longWallTimeMonitor = new LongWallTimeMonitor();
      INSTANCE = longWallTimeMonitor;
      // Both thresholds default to 30 seconds.
      cpuTimeThresholdMs = 30000L;
      wallTimeThresholdMs = 30000L;
      reportIntervalMs = 60000L;
      warningData = new WarningMessageData();
      dispatchStates = new HashMap();
      reportedKeys = new HashSet();
   }

   private LongWallTimeMonitor() {
   }
}
