/*
 * Holds shared static report-throttling state: an in-progress flag, a 60-second interval, a count
 * threshold of 40, and the last report time.
 */
package app.threadmonitor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportConfig {
   public static final ReportConfig INSTANCE;
   public static AtomicBoolean inProgress;
   public static long reportIntervalMs;
   public static int countThreshold;
   public static volatile long lastReportTimeMs;

   static {
      ReportConfig config = new ReportConfig();
      INSTANCE = config;
      inProgress = new AtomicBoolean(false);
      reportIntervalMs = 60000L;
      countThreshold = 40;
   }

   private ReportConfig() {
   }
}
