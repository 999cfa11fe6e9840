/*
 * Keeps one shared WarningTaskData created at class load, alongside a sampleRatio that starts at
 * 0.0 because nothing here assigns it.
 */
package app.threadmonitor;

import com.kwai.performance.overhead.threadpool.monitor.helper.WarningTaskData;

public final class WarningTaskHolder {
   public static final WarningTaskHolder INSTANCE;
   public static final WarningTaskData warningTaskData;
   public static double sampleRatio;

   static {
      WarningTaskHolder holder = new WarningTaskHolder();
      INSTANCE = holder;
      warningTaskData = new WarningTaskData();
   }

   private WarningTaskHolder() {
   }
}
