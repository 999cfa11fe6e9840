/*
 * Keeps a shared list of queued preload tasks; each task, when run, logs itself and hands its
 * platform and source to the other preload manager with a true flag.
 */
package app.preload3;

import com.kwai.kxb.PlatformType;
import com.kwai.kxb.preload.PreloadSource;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


/**
 * Holds preload tasks.
 */
public final class PreloadTasks {
  public static final PreloadTasks instance = new PreloadTasks();

  /**
   * Copy-on-write, so the list can be iterated while tasks are added or removed without
   * ConcurrentModificationException.
   */
  public static final CopyOnWriteArrayList<PreloadTask> tasks = new CopyOnWriteArrayList<PreloadTask>();

  public static final class PreloadTask implements Runnable {

    @Nullable
    public final PlatformType platformType;
    public final PreloadSource preloadSource;

    public PreloadTask(@Nullable PlatformType platformType, @NotNull PreloadSource mPreloadSource) {
      this.platformType = platformType;
      this.preloadSource = mPreloadSource;
    }

    @Override
    public final void run() {
      // PreloadTask does not override toString, so the log shows the default class-and-hash form.
      PreloadLogger.instance.log(platformType, "execute preload task: " + this, null);
      app.preload2.PreloadManager.INSTANCE.preload(platformType, preloadSource, true);
    }
  }
}
