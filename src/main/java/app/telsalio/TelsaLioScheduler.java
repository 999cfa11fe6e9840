/*
 * Holds the shared state for a two-thread task scheduler. Main tasks run one per main-handler
 * message, child tasks run on a worker from childExecutor, and both run only while
 * isInCooldown(feedTab) returns true. The task lists are plain ArrayLists, so every removal and
 * clear locks on the list itself. disposed is volatile because the worker thread polls it while
 * the main thread sets it.
 */
package app.telsalio;

import android.os.Handler;
import android.os.Looper;

import app.context.AppContextHolder;
import app.startup2.LogOptFlag;

import com.kwai.async.AsyncExecutors;
import com.velbeno.utility.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TelsaLioScheduler {

  public static volatile boolean disposed;

  public static volatile boolean started;

  public static volatile long lastStartTime;

  @Nullable public static EventReporter eventReporter;

  @NotNull public static final TelsaLioScheduler INSTANCE = new TelsaLioScheduler();

  /**
   * Chosen once, at class load, by comparing the package name; this is the key that isInCooldown
   * is asked about.
   */
  @NotNull
  public static String feedTab =
      AppContextHolder.packageName.equals("com.smile.gifmaker") ? "featured" : "hot";

  @NotNull
  public static final ConcurrentHashMap<String, Long> lastExecuteTimes = new ConcurrentHashMap<>();

  @NotNull public static final List<Runnable> mainTasks = new ArrayList<>();

  @NotNull public static final List<Runnable> childTasks = new ArrayList<>();

  public static final ExecutorService childExecutor =
      AsyncExecutors.newExecutor("network-gap-scheduler");

  /**
   * Bound to the main looper, so every runnable posted here, delayed or not, runs on the main
   * thread.
   */
  @NotNull public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public final void scheduleOnMainThread() {
    mainHandler.post(MainThreadTask.INSTANCE);
  }

  /**
   * Returns true only when key is present in lastExecuteTimes; the stored time itself is never
   * compared.
   */
  public final boolean isInCooldown(String key) {
    ConcurrentHashMap<String, Long> times = lastExecuteTimes;
    if (times.containsKey(key)) {
      if (LogOptFlag.logOptFlag != 0) {
        Log.debug("TelsaLioScheduler", "true: map = " + times + "; key = " + key);
      }
      return true;
    }
    if (LogOptFlag.logOptFlag != 0) {
      Log.debug("TelsaLioScheduler", "false: map = " + times + "; key = " + key);
    }
    return false;
  }

  @Retention(RetentionPolicy.SOURCE)
  @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
  public @interface Priorities {

    @NotNull Priority Companion = Priority.INSTANCE;

    final class Priority {

      public static int high = 1;

      public static int low = 2;

      public static final Priority INSTANCE = new Priority();

      public final int getHigh() {
        return high;
      }
    }
  }
}
