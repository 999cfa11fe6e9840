/*
 * Static logging facade that forwards debug and error messages to the installed LogSink; while
 * delegate is null, every message is dropped.
 */
package upload3;

public class Logger2 {

  public static LogSink delegate;

  public static void debug(String tag, String msg) {
    if (delegate != null) {
      delegate.debug(tag, msg);
    }
  }

  public static void error(String tag, String msg) {
    if (delegate != null) {
      delegate.error(tag, msg);
    }
  }

  public interface LogSink {
    void debug(String tag, String message);

    void error(String tag, String message);
  }

}
