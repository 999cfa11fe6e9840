package log;

import android.util.Log;

/**
 * The pay flow's log: one line per step under the caller's tag, written to the device log.
 */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
