/*
 * Accumulates one thread's message-handling totals and per-key message details, and converts them
 * into a HandlerThreadReportData snapshot.
 */
package app.threadmonitor;

import com.kwai.performance.overhead.threadpool.monitor.report.HandlerMsgDetail;
import com.kwai.performance.overhead.threadpool.monitor.report.HandlerThreadReportData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThreadStats {
   @Nullable
   public Thread thread;
   public int tid;
   @NotNull
   public String threadName = "";
   public int completeMsgCount;
   public long lastWallTimeMs;
   public long lastCpuTimeMs;
   public long totalWastWallTimeMs;
   public long totalWastCpuTimeMs;
   @NotNull
   public HashMap<String, HandlerMsgDetail> msgDetails = new HashMap<>(8);

   @NotNull
   public final HandlerThreadReportData toReport() {
      HandlerThreadReportData report = new HandlerThreadReportData();
      report.setThreadName(this.threadName);
      report.setTid(this.tid);
      report.setCompleteMsgCount(this.completeMsgCount);
      report.setTotalWastCpuTimeMs(this.totalWastCpuTimeMs);
      report.setTotalWastWallTimeMs(this.totalWastWallTimeMs);
      Thread thread = this.thread;
      if (thread != null) {
         report.setAlive(thread.isAlive());
      }

      Map.Entry entry;
      for(Iterator iterator = this.msgDetails.entrySet().iterator(); iterator.hasNext(); ((ArrayList)report.getHandlerMsgDataList()).add(entry.getValue())) {
         entry = (Map.Entry)iterator.next();
      }

      return report;
   }
}
