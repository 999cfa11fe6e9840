/*
 * info() forwards tag and message to the LogSink held in the mutable static sink field, so
 * replacing sink redirects every info call.
 */
package app.eventbus;

import app.startup2.LogOptFlag;

public class Logger2 {
    public static app.eventbus.Logger2.LogSink sink = new app.eventbus.Logger2.LogSink() {};
    
    public static void info(java.lang.String tag, java.lang.String message) {
        sink.i(tag, message);
    }
    
    /**
     * Each default method only reads LogOptFlag.logOptFlag and emits nothing; implementations
     * override them to log.
     */
    public interface LogSink {
        default void d(java.lang.String tag, java.lang.String message) {
            int flag = LogOptFlag.logOptFlag;
        }

        default void e(java.lang.String tag, java.lang.String message) {
            int flag = LogOptFlag.logOptFlag;
        }

        default void i(java.lang.String tag, java.lang.String message) {
            int flag = LogOptFlag.logOptFlag;
        }

        default void w(java.lang.String tag, java.lang.String message) {
            int flag = LogOptFlag.logOptFlag;
        }
    }
}
