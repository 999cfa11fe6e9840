package app.telsalio;

import app.startup2.LogOptFlag;

import ci2.e0_2;

import com.velbeno.utility.Log;

import java.util.List;

import zh2.b2_2;

public final class ChildThreadWorker implements Runnable {
  public static final ChildThreadWorker INSTANCE = new ChildThreadWorker();

  @Override
  public final void run() {
    try {
      // Unlike the main loop, this one runs child tasks back to back without pausing.
      while (!TelsaLioScheduler.disposed) {
        if (TelsaLioScheduler.INSTANCE.isInCooldown(TelsaLioScheduler.feedTab)) {
          List<Runnable> tasks = TelsaLioScheduler.childTasks;
          if (!tasks.isEmpty()) {
            Runnable task;
            synchronized (tasks) {
              task = e0_2.D2(tasks);
            }
            if (task != null) {
              task.run();
              b2_2 result = b2_2.a;
              if (LogOptFlag.logOptFlag != 0) {
                Log.debug("TelsaLioScheduler", "execute child task: " + result);
              }
            }
            continue;
          }
        }

        // Key missing or queue empty: wait 50 ms before checking again.
        Thread.sleep(50L);
      }
    } catch (Throwable throwable) {
      // Rethrows unchecked, so an InterruptedException from sleep ends the worker.
      throw sneakyThrow(throwable);
    }
  }

  /** 不声明地重新抛出受检异常（如 InterruptedException） */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
