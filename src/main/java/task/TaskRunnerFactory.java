/*
 * Creates single-thread, sequenced or plain task runners from TaskTraits, and posts delayed tasks
 * by traits.
 */
package task;

public interface TaskRunnerFactory {
  ThreadBoundTaskRunner createSingleThreadRunner(TaskTraits traits);

  SequencedTaskRunner createSequencedRunner(TaskTraits traits);

  boolean canRunInline(TaskTraits traits);

  TaskRunner createTaskRunner(TaskTraits traits);

  void postDelayedTask(TaskTraits traits, Runnable task, long delay);
}
