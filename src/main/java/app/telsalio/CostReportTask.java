/*
 * The shutdown step that FrameScheduler posts with a 5000 ms delay. It sets disposed so both loops
 * stop, reports the time elapsed since the last main task started, and empties both task lists
 * under their locks.
 */
package app.telsalio;

import android.os.SystemClock;

import java.util.List;

public final class CostReportTask implements Runnable {
   public static final CostReportTask INSTANCE = new CostReportTask();

   @Override
   public final void run() {
      TelsaLioScheduler.disposed = true;
      // lastStartTime stays 0 until a main task runs, and then "0" is reported; a start at 1000 ms
      // with now at 4200 ms reports "3200".
      if (TelsaLioScheduler.lastStartTime > 0L) {
         EventReporter reporter = TelsaLioScheduler.eventReporter;
         if (reporter != null) {
            EventReporter.addCustomEvent$default(reporter, "TelsaLioScheduler-Cost",
                  String.valueOf(SystemClock.elapsedRealtime() - TelsaLioScheduler.lastStartTime), false, 4, null);
         }
      } else {
         EventReporter reporter = TelsaLioScheduler.eventReporter;
         if (reporter != null) {
            EventReporter.addCustomEvent$default(reporter, "TelsaLioScheduler-Cost", "0", false, 4, null);
         }
      }

      List<Runnable> mainTasks = TelsaLioScheduler.mainTasks;
      synchronized (mainTasks) {
         mainTasks.clear();
      }

      List<Runnable> childTasks = TelsaLioScheduler.childTasks;
      synchronized (childTasks) {
         childTasks.clear();
      }
   }
}
