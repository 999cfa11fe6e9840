/*
 * Routes the image library's log calls to one app-wide handler. Until setLogHandler installs one,
 * each line is printed to logcat at the matching priority, with the stack trace appended when a
 * throwable is passed. The d, w and e shortcuts all go through log.
 */
package com.velbeno.image.common.log;

/**
 * The image library's log. Lines go to the handler the app sets, or to logcat while none is set.
 */
public final class Log {

  public enum LEVEL {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
  }

  /** Receives the library's log lines. */
  public interface LogHandler {
    void log(LEVEL level, String tag, String message, Throwable throwable);
  }

  private static volatile LogHandler sHandler;

  private Log() {}

  public static void setLogHandler(LogHandler handler) {
    sHandler = handler;
  }

  public static void log(LEVEL level, String tag, String message, Throwable throwable) {
    // Reads the volatile field once, so a handler cleared by another thread between the check and
    // the call cannot cause a null dereference.
    LogHandler handler = sHandler;
    if (handler != null) {
      handler.log(level, tag, message, throwable);
      return;
    }
    int priority;
    switch (level) {
      case VERBOSE:
        priority = android.util.Log.VERBOSE;
        break;
      case DEBUG:
        priority = android.util.Log.DEBUG;
        break;
      case INFO:
        priority = android.util.Log.INFO;
        break;
      case WARN:
        priority = android.util.Log.WARN;
        break;
      default:
        priority = android.util.Log.ERROR;
        break;
    }
    // A null message prints as "null" either way, and a null tag falls back to "Image".
    String text = throwable == null ? String.valueOf(message)
        : message + "\n" + android.util.Log.getStackTraceString(throwable);
    android.util.Log.println(priority, tag == null ? "Image" : tag, text);
  }

  public static void d(String tag, String message) {
    log(LEVEL.DEBUG, tag, message, null);
  }

  public static void w(String tag, String message) {
    log(LEVEL.WARN, tag, message, null);
  }

  public static void e(String tag, String message) {
    log(LEVEL.ERROR, tag, message, null);
  }

  public static void e(String tag, String message, Throwable throwable) {
    log(LEVEL.ERROR, tag, message, throwable);
  }
}
