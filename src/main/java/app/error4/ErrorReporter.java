/*
 * Sends errors to a static, replaceable sink and silently drops them while no sink is set.
 */
package app.error4;

public class ErrorReporter {
  public static ReportSink logger;

  public static void report(Throwable error) {
    // Read once, so a concurrent reset cannot null the sink between check and call.
    ReportSink sink = logger;
    if (sink != null) {
      sink.reportError(error);
    }
  }

  public interface ReportSink {
    boolean isEnabled();
    void reportError(Throwable error);
    void warn(String tag, String format, Object... args);
    void info(String tag, String format, Object... args);
  }
}
