/*
 * Receives each dispatched log entry as a numeric level, a tag and a message.
 */
package app.log5;

public interface LogSink {
    void Log(int level, String tag, String msg);
}
