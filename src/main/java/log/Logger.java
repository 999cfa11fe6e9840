package log;

/**
 * A log sink with one method per level; each takes a tag, a message and an optional throwable.
 */
public interface Logger {
    void v(String tag, String msg, Throwable th);

    void d(String tag, String msg, Throwable th);

    void i(String tag, String msg, Throwable th);

    void w(String tag, String msg, Throwable th);

    void e(String tag, String msg, Throwable th);
}
