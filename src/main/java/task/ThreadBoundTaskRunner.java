package task;

/**
 * Task runner whose tasks run on one particular thread.
 */
public interface ThreadBoundTaskRunner extends SequencedTaskRunner {
  /**
   * @return True if called on the thread the runner posts to.
   */
  boolean isCurrentThread();
}
