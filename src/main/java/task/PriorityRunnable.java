package task;

import android.os.Process;

/**
 * {@link Runnable} wrapper, only used to set the thread priority before running
 * the encapsulated task.
 */
public final class PriorityRunnable implements Runnable {

  public final Runnable task;
  public PriorityRunnable(Runnable task) {
    this.task = task;
  }

  @Override
  public final void run() {
    // The lowered priority stays on this thread after the task returns.
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    task.run();
  }

}
