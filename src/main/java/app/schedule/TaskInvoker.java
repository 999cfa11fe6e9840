/*
 * Wraps a SurfaceScheduledTask as a Kotlin Function0 that runs the task and returns Unit.
 */
package app.schedule;

import app.session6.SurfaceScheduledTask;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class TaskInvoker extends Lambda implements Function0 {

   public final SurfaceScheduledTask task;

   public TaskInvoker(SurfaceScheduledTask task) {
      // An arity of 0 matches the no-argument invoke().
      super(0);
      this.task = task;
   }

   @Override
   public Object invoke() {
      this.runTask();
      return Unit.INSTANCE;
   }

   public final void runTask() {
      this.task.run();
   }
}
