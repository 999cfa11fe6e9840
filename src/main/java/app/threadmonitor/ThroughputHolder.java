/*
 * Keeps one process-wide ThroughputReport, filled at class load with this process's pid and name.
 * It also holds an empty name cache and a count limit of 20.
 */
package app.threadmonitor;

import android.os.Process;

import monitorbase.ProcessUtil;

import org.jetbrains.annotations.NotNull;

public final class ThroughputHolder {
   public static final ThroughputHolder INSTANCE;
   @NotNull
   public static ThroughputReport report;
   public static String procNameCache;
   public static int maxCount;

   static {
      ThroughputHolder throughputHolder = new ThroughputHolder();
      INSTANCE = throughputHolder;
      ThroughputReport throughputReport = report = new ThroughputReport();
      procNameCache = "";
      maxCount = 20;
      throughputReport.pid = Process.myPid();
      report.procName = ProcessUtil.getProcessName();
   }


}
