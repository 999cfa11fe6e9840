/*
 * Chooses task runners from TaskTraits. Traits with onUiThread get the shared UI-thread runner,
 * and other traits get a new handler, sequenced or plain runner, depending on the factory method.
 * postDelayedTask keeps one cached runner per distinct traits value, except for traits with an
 * extension, which get a fresh runner on each call.
 */
package task;

import aegon.chrome.base.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Default implementation of {@link TaskRunnerFactory}.
 */
public class DefaultTaskRunnerFactory implements TaskRunnerFactory {
  /**
   * Keyed by TaskTraits equals and hashCode, so equal traits built separately share one runner; it
   * is only touched inside the synchronized postDelayedTask.
   */
  public final Map<TaskTraits, TaskRunner> runnersByTraits = new HashMap<>();

  public final synchronized ChoreographerTaskRunner getUiThreadRunner() {
    return (ChoreographerTaskRunner) ThreadUtils.e(aegon.chrome.base.task.d_2.b);
  }

  @Override
  public ThreadBoundTaskRunner createSingleThreadRunner(TaskTraits traits) {
    return traits.onUiThread ? getUiThreadRunner() : new HandlerTaskRunner(null, traits);
  }

  @Override
  public SequencedTaskRunner createSequencedRunner(TaskTraits traits) {
    return traits.onUiThread ? getUiThreadRunner() : new SequencedTaskRunnerImpl(traits);
  }

  @Override
  public TaskRunner createTaskRunner(TaskTraits traits) {
    return traits.onUiThread ? getUiThreadRunner() : new aegon.chrome.base.task.e_2(traits);
  }

  @Override
  public boolean canRunInline(TaskTraits traits) {
    // Inline execution is never allowed, whatever the traits.
    return false;
  }

  @Override
  public synchronized void postDelayedTask(TaskTraits traits, Runnable task, long delay) {
    if (traits.hasExtension()) {
      createTaskRunner(traits).postDelayed(task, delay);
    } else {
      // Reuse one runner per set of traits
      TaskRunner runner = runnersByTraits.get(traits);
      if (runner == null) {
        runner = createTaskRunner(traits);
        runnersByTraits.put(traits, runner);
      }
      runner.postDelayed(task, delay);
    }
  }
}
