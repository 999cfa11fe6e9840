package task;

/**
 * Task class for scheduling tasks that do not return results.
 */
public abstract class ResultTask<Result> extends aegon.chrome.base.task.b_2<Result> {
  /**
   * The result is dropped, so subclasses only do work and never see a value.
   */
  @Override
  public final void b(Result result) {}
}
