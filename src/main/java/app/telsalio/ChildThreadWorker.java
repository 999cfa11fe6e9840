/*
 * A background loop that runs childTasks one at a time while the feedTab key has an entry, and
 * otherwise sleeps 50 ms between checks, until disposed is set. Each task is removed under the
 * list's own lock but runs outside that lock.
 */
package app.telsalio;

import app.startup2.LogOptFlag;

import kotlin.collections.CollectionsKt;

import com.velbeno.utility.Log;

import java.util.List;

import kotlin.Unit;

public final class ChildThreadWorker implements Runnable {
  public static final ChildThreadWorker INSTANCE = new ChildThreadWorker();

  @Override
  public final void run() {
    try {
      while (!TelsaLioScheduler.disposed) {
        if (TelsaLioScheduler.INSTANCE.isInCooldown(TelsaLioScheduler.feedTab)) {
          List<Runnable> tasks = TelsaLioScheduler.childTasks;
          if (!tasks.isEmpty()) {
            Runnable task;
            synchronized (tasks) {
              task = CollectionsKt.removeFirstOrNull(tasks);
            }
            if (task != null) {
              task.run();
              Unit result = Unit.INSTANCE;
              if (LogOptFlag.logOptFlag != 0) {
                Log.debug("TelsaLioScheduler", "execute child task: " + result);
              }
            }
            // continue skips the sleep, so the next queued task runs at once.
            continue;
          }
        }

        Thread.sleep(50L);
      }
    } catch (Throwable throwable) {
      // Any Throwable leaves the loop and is rethrown unchanged, including an InterruptedException
      // from sleep or an exception thrown by a task.
      throw sneakyThrow(throwable);
    }
  }

  /** 不声明地重新抛出受检异常（如 InterruptedException） */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
