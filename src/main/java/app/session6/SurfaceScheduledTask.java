/*
 * Runnable wrapper that brackets another runnable between start and end calls on the shared
 * schedule manager, using the Session type and the given priority. When a surface id was given, it
 * then attaches that surface. All fields are fixed at construction, so each run repeats the same
 * steps.
 */
package app.session6;

import com.kwai.library.kwaiplayerkit.framework.schedulers.PerfWorkScheduleManager;
import com.kwai.library.kwaiplayerkit.framework.schedulers.TaskScheduleType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurfaceScheduledTask implements Runnable {
  public final int priority;
  public final Runnable task;
  public final Integer surfaceId;
  public final boolean keepAlive;

  @Override
  public void run() {
    PerfWorkScheduleManager.Companion.getManager().startTask(TaskScheduleType.Session, this.priority, this.keepAlive);
    // If the wrapped task throws, endTask and the surface attach are both skipped.
    this.task.run();
    PerfWorkScheduleManager.Companion.getManager().endTask(TaskScheduleType.Session, this.priority);
    if (this.surfaceId != null) {
      int id = this.surfaceId.intValue();
      PerfWorkScheduleManager.Companion.getManager().attachSurface(TaskScheduleType.Surface, id);
    }

  }

  public SurfaceScheduledTask(int priority, @Nullable Integer surfaceId, boolean keepAlive, @NotNull Runnable runnable) {
    Intrinsics.checkNotNullParameter(runnable, "runnable");
    this.priority = priority;
    this.surfaceId = surfaceId;
    this.keepAlive = keepAlive;
    this.task = runnable;
  }
}
