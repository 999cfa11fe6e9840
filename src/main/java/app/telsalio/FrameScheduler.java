/*
 * On a frame callback, posts ScheduleStartTask to the main handler and posts CostReportTask 5000
 * ms later, so scheduling ends five seconds after it starts.
 */
package app.telsalio;

import android.os.Handler;
import android.view.Choreographer;

public final class FrameScheduler implements Choreographer.FrameCallback {
   public static final FrameScheduler INSTANCE = new FrameScheduler();

   @Override
   public final void doFrame(long frameTimeNanos) {
      Handler handler = TelsaLioScheduler.mainHandler;
      handler.post(ScheduleStartTask.INSTANCE);
      handler.postDelayed(CostReportTask.INSTANCE, 5000L);
   }
}
