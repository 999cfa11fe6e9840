package task;

/**
 * TaskRunner represents a queue used for executing tasks.
 */
public interface TaskRunner {
  /** Queues a task to run. */
  void post(Runnable task);

  /**
   * Queues a task to run after a delay.
   */
  void postDelayed(Runnable task, long delay);
}
