/*
 * Every logging method here funnels into the private write, which picks the priority, joins the
 * message with a throwable's stack trace and prints one logcat entry; getStackTraceString and f
 * instead return a throwable's trace as text and print nothing.
 */
package com.velbeno.utility;

/**
 * Writes the app's log lines to logcat under the given tag. The one-letter names keep the levels
 * their callers use them for: b debug, g info, l warn; d, e and i as in android.util.Log.
 */
public final class Log {

  private Log() {}

  private static void write(int priority, String tag, String msg, Throwable throwable) {
    // Without a throwable, String.valueOf prints a null message as "null"; with one, the message
    // and trace are joined by a newline, so msg "x" gives "x" on the first line and the trace
    // below it.
    String text = throwable == null
        ? String.valueOf(msg)
        : msg + "\n" + android.util.Log.getStackTraceString(throwable);
    // A null tag falls back to "Log".
    android.util.Log.println(priority, tag == null ? "Log" : tag, text);
  }

  public static void log(String tag, String msg) {
    write(android.util.Log.INFO, tag, msg, null);
  }

  public static void print(String tag, String msg) {
    write(android.util.Log.INFO, tag, msg, null);
  }

  public static void debug(String tag, String msg) {
    write(android.util.Log.DEBUG, tag, msg, null);
  }

  public static void info(String tag, String msg) {
    write(android.util.Log.INFO, tag, msg, null);
  }

  public static void warn(String tag, String msg) {
    write(android.util.Log.WARN, tag, msg, null);
  }

  public static void error(String tag, String msg) {
    write(android.util.Log.ERROR, tag, msg, null);
  }

  public static void logException(Throwable throwable) {
    // The throwable's own message becomes the text; a null throwable still writes the line "null"
    // at error level.
    write(android.util.Log.ERROR, "Log", throwable == null ? null : throwable.getMessage(), throwable);
  }

  public static void logThrowable(String tag, Throwable throwable) {
    // Works like logException but under the caller's tag, which still falls back to "Log" when
    // null.
    write(android.util.Log.ERROR, tag, throwable == null ? null : throwable.getMessage(), throwable);
  }

  public static String getStackTraceString(Throwable throwable) {
    return android.util.Log.getStackTraceString(throwable);
  }

  /** The throwable's stack trace as text, for callers that append it to a message. */
  public static String f(Throwable throwable) {
    // Unlike every other method here this writes nothing to logcat.
    return android.util.Log.getStackTraceString(throwable);
  }

  public static void b(String tag, String msg) {
    // Same debug priority as d, so both reach logcat alike.
    write(android.util.Log.DEBUG, tag, msg, null);
  }

  public static void d(String tag, String msg) {
    write(android.util.Log.DEBUG, tag, msg, null);
  }

  public static void d(String tag, String msg, Throwable throwable) {
    write(android.util.Log.DEBUG, tag, msg, throwable);
  }

  public static void e(String tag, String msg) {
    write(android.util.Log.ERROR, tag, msg, null);
  }

  public static void e(String tag, String msg, Throwable throwable) {
    write(android.util.Log.ERROR, tag, msg, throwable);
  }

  public static void g(String tag, String msg) {
    write(android.util.Log.INFO, tag, msg, null);
  }

  public static void i(String tag, String msg) {
    write(android.util.Log.INFO, tag, msg, null);
  }

  public static void l(String tag, String msg) {
    write(android.util.Log.WARN, tag, msg, null);
  }
}
