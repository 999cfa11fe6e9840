/*
 * Forwards the monitors' messages to android.util.Log by level. log and info both write at info
 * level, so the two give the same output.
 */
package monitorbase;

import android.util.Log;

/**
 * The performance monitors' log.
 */
public final class MonitorLog {
    /**
     * The class is only static methods, and the private constructor keeps it from being
     * instantiated.
     */
    private MonitorLog() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
