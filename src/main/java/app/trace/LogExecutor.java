/*
 * Exposes a named thread pool and a post method that hands each runnable to
 * TaskDispatcher.INSTANCE.
 */
package app.trace;

import app.async.ThreadPools;
import app.dispatch.TaskDispatcher;

import java.util.concurrent.ThreadPoolExecutor;

public class LogExecutor {
  public static final ThreadPoolExecutor executor =
      ThreadPools.newThreadPool("imsdk-log");

  public static void post(Runnable runnable) {
    TaskDispatcher.INSTANCE.post(runnable);
  }
}
