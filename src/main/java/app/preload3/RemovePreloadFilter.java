/*
 * Predicate over queued preload tasks: a null platform matches every task, otherwise only tasks
 * with the same platform match. Each match is removed from MainThreadRunner before true is
 * returned.
 */
package app.preload3;

import com.kwai.kxb.PlatformType;

import util.MainThreadRunner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RemovePreloadFilter extends Lambda<Boolean> implements Function1<PreloadTasks.PreloadTask, Boolean> {
  public final PlatformType platformType;

  public RemovePreloadFilter(PlatformType platformType) {
    super(1);
    this.platformType = platformType;
  }

  @Override
  public final Boolean invoke(PreloadTasks.PreloadTask task) {
    // A task with a null platform matches only when the filter's platform is also null.
    final boolean need2Remove = platformType == null || platformType == task.platformType;
    if (need2Remove) {
      PreloadLogger.instance.log(platformType, "remove preload task: " + task, null);
      MainThreadRunner.remove(task);
    }
    return need2Remove;
  }
}
