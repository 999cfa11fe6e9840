/*
 * Logging contract keyed by a tag first, with verbose, debug, info, warning and error levels. The
 * levels offer overloads taking a plain message, a message with a throwable, a format with
 * arguments, or a throwable alone. Separate calls report fatal and caught throwables, and
 * stackTraceToString turns a throwable into text.
 */
package app.core;

public interface Logger2 {

    void logError(String tag, Throwable throwable);

    void logWarning(String tag, String message, Object... args);

    void logInfoFormatted(String tag, String format, Object... args);

    void d(String tag, String message);

    void d(String tag, String message, Throwable throwable);

    /**
     * Java picks d(tag, message, throwable) over this varargs form whenever the third argument is
     * statically a Throwable, so a throwable is never treated as a format argument here.
     */
    void d(String tag, String format, Object... args);

    void e(String tag, String message);

    void e(String tag, String message, Throwable throwable);

    void e(String tag, String format, Object... args);

    void e(String tag, Throwable throwable);

    void logFatal(String tag, Throwable throwable);

    void logCaught(String tag, Throwable throwable);

    String stackTraceToString(Throwable throwable);

    void i(String tag, String message);

    void i(String tag, String message, Throwable throwable);

    void i(String tag, String format, Object... args);

    void v(String tag, String message);

    void v(String tag, String message, Throwable throwable);

    void w(String tag, String message);

    void w(String tag, String message, Throwable throwable);

    void w(String tag, Throwable throwable);
}
