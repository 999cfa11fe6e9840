/*
 * Starts both loops. It logs and reports a schedule-start event when a reporter is set, passes
 * childExecutor and ChildThreadWorker to ExecutorHooker.onSubmit, then posts the first
 * MainThreadTask.
 */
package app.telsalio;

import app.startup2.LogOptFlag;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;
import com.velbeno.utility.Log;

public final class ScheduleStartTask implements Runnable {
   public static final ScheduleStartTask INSTANCE = new ScheduleStartTask();

   @Override
   public final void run() {
      if (LogOptFlag.logOptFlag != 0) {
         Log.debug("TelsaLioScheduler", "schedule-start()");
      }

      EventReporter reporter = TelsaLioScheduler.eventReporter;
      if (reporter != null) {
         EventReporter.addCustomEvent$default(reporter, "TelsaLioScheduler-Schedule", "schedule-start()", false, 4, null);
      }

      TelsaLioScheduler scheduler = TelsaLioScheduler.INSTANCE;
      // The child worker is handed over before the main loop's first post.
      ExecutorHooker.onSubmit(TelsaLioScheduler.childExecutor, ChildThreadWorker.INSTANCE);
      scheduler.scheduleOnMainThread();
   }
}
