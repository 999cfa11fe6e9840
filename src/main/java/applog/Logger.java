package applog;

import android.util.Log;

/**
 * The app's plain event log: build makes one line from a tag, a message and an optional error;
 * log writes it to the system log under the given category.
 */
public final class Logger {

    private Logger() {
    }

    public static String build(String tag, String message, Throwable error) {
        String line = tag + ": " + message;
        return error == null ? line : line + "\n" + Log.getStackTraceString(error);
    }

    public static void log(String line, String category) {
        Log.i(category, line);
    }
}
