/*
 * Holds process-wide state for measuring thread overhead: a per-thread ThreadStats registry,
 * uptime and CPU-time baselines taken at class load, a ten-minute report interval, and a list-size
 * cap of 10. Helpers expose the rounding scale and trim detail lists.
 */
package app.threadmonitor;

import android.os.Process;
import android.os.SystemClock;

import com.kwai.performance.overhead.threadpool.monitor.report.HandlerMsgDetail;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class OverheadMonitor {
   public static final OverheadMonitor INSTANCE;
   public static boolean enabled;
   public static boolean initialized;
   public static long startUptimeMs;
   /**
    * Used by TimeRatio.calcRatio as a scale, so ratios are rounded to six decimal places.
    */
   public static final float nanosPerMilli;
   public static final int maxListSize;
   @NotNull
   public static final HashMap<Thread, ThreadStats> threadStatsMap;
   public static long lastUptimeMs;
   public static long lastCpuTimeMs;
   public static long reportIntervalMs;
   public static boolean isReporting;
   public static final ThreadLocal<ThreadStats> threadStatsLocal;

   public final float getNanosPerMilli() {
      return nanosPerMilli;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   /**
    * Keeps the first maxSize items. Example: 15 items with maxSize 10 drops items 10 to 14, while
    * 9 items are left untouched.
    */
   public final void trimList(ArrayList<HandlerMsgDetail> list, int maxSize) {
      if (list.size() < maxSize) {
         return;
      }

      list.subList(maxSize, list.size()).clear();
   }

   static {
      reportIntervalMs = 600000L;
      OverheadMonitor monitor = new OverheadMonitor();
      INSTANCE = monitor;
      startUptimeMs = SystemClock.uptimeMillis();
      float precision = 1000000.0F;
      nanosPerMilli = precision;
      maxListSize = 10;
      threadStatsMap = new HashMap<Thread, ThreadStats>();
      lastUptimeMs = SystemClock.uptimeMillis();
      // The process's elapsed CPU time in milliseconds, read once as a starting baseline.
      lastCpuTimeMs = Process.getElapsedCpuTime();
      // Each thread's first get builds its ThreadStats and registers it in threadStatsMap under
      // INSTANCE's lock. The map therefore gathers every thread that has read this ThreadLocal.
      threadStatsLocal = new ThreadLocal<ThreadStats>() {
         @Override
         public ThreadStats initialValue() {
            int threadId = Process.myTid();
            Thread currentThread = Thread.currentThread();
            String threadName;
            ThreadStats stats = new ThreadStats();
            stats.thread = currentThread;
            threadName = currentThread.getName();
            stats.threadName = threadName;
            stats.tid = threadId;
            synchronized(INSTANCE) {
               threadStatsMap.put(currentThread, stats);

               return stats;

            }
         }
      };
   }

   private OverheadMonitor() {
   }
}
