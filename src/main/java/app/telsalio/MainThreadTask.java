/*
 * One step of the main-thread loop. It stops for good once disposed is set. Otherwise it runs at
 * most one queued main task and reposts itself at once, or retries after 50 ms through
 * MainThreadRescheduler when the feedTab key has no entry or the list is empty.
 */
package app.telsalio;

import android.os.SystemClock;

import app.startup2.LogOptFlag;

import kotlin.collections.CollectionsKt;

import com.velbeno.utility.Log;

import java.util.List;

import kotlin.Unit;

public final class MainThreadTask implements Runnable {
   public static final MainThreadTask INSTANCE = new MainThreadTask();

   @Override
   public final void run() {
      if (TelsaLioScheduler.disposed) {
         if (LogOptFlag.logOptFlag != 0) {
            Log.debug("TelsaLioScheduler", "dispose");
         }
         return;
      }
      TelsaLioScheduler scheduler = TelsaLioScheduler.INSTANCE;
      if (scheduler.isInCooldown(TelsaLioScheduler.feedTab)) {
         List<Runnable> tasks = TelsaLioScheduler.mainTasks;
         if (!tasks.isEmpty()) {
            // Recorded before the task runs; CostReportTask measures from the most recent value.
            TelsaLioScheduler.lastStartTime = SystemClock.elapsedRealtime();
            Runnable task;
            synchronized (tasks) {
               task = CollectionsKt.removeFirstOrNull(tasks);
            }
            // The removal can return null if the list emptied between the isEmpty check and the
            // locked removal.
            if (task != null) {
               task.run();
               Unit result = Unit.INSTANCE;
               if (LogOptFlag.logOptFlag != 0) {
                  Log.debug("TelsaLioScheduler", "execute main task: " + result);
               }
            }
            scheduler.scheduleOnMainThread();
            return;
         }
      }

      if (LogOptFlag.logOptFlag != 0) {
         Log.debug("TelsaLioScheduler", "is not available");
      }

      TelsaLioScheduler.mainHandler.postDelayed(MainThreadRescheduler.INSTANCE, 50L);
   }
}
