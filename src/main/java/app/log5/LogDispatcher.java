/*
 * Routes each log call to whatever LogSink sits in the static logger field, silently dropping
 * calls while it is null.
 */
package app.log5;

public class LogDispatcher {
    public static LogSink logger;
    
    public static void log(int level, String tag, String msg) {
        // Reading the field once means a reassignment to null between the check and the call
        // cannot cause a NullPointerException.
        LogSink sink = logger;
        if (sink != null) {
            sink.Log(level, tag, msg);
        }
    }
}
