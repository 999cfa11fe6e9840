/*
 * Logger2 implementation that forwards each call to KLogger. It folds the message, priority and
 * any params into one text line, and reports a fixed sample rate of 0.2 and a log level of 20.
 */
package album2;

import com.velbeno.utility.KLogger;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumLogger implements Logger2 {

  @Override
  public float getSampleRate() {
    return 0.2f;
  }

  @Override
  public int getLogLevel() {
    return 20;
  }


  @Override
  public void logMessage(@NotNull String tag, @Nullable String msg, int priority) {
    // String concatenation prints a null msg as the word null; the params in logEvent print the
    // same way.
    KLogger.c(tag, "msg: " + msg + ", priority: " + priority);
  }

  @Override
  public void logException(@NotNull String tag, @Nullable String msg, @NotNull Throwable t, int priority) {
    KLogger.d(tag, "msg: " + msg + ", priority: " + priority, t);
  }

  @Override
  public void logEvent(@NotNull String tag, @Nullable String msg, @Nullable Map<String, ?> params, int priority) {
    KLogger.c(tag, "msg: " + msg + ", priority: " + priority + ", extParam: " + params);
  }

  /**
   * Same text as logEvent, but the Throwable is passed along as well.
   */
  @Override
  public void logEventWithException(@NotNull String tag, @Nullable String msg, @Nullable Map<String, ?> params,
      @NotNull Throwable t, int priority) {
    KLogger.d(tag, "msg: " + msg + ", priority: " + priority + ", extParam: " + params, t);
  }
}
