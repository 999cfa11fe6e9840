package app.krn.base;

import com.velbeno.utility.Log;

/**
 * The KRN API's log: info, plain logs, warnings and errors under a tag, each message prefixed with the API's
 * name. In debug mode info messages also go to the debug log.
 */
public class KrnApiBase {
    private final String name;
    private final boolean debug;

    public KrnApiBase(String name, boolean debug) {
        this.name = name;
        this.debug = debug;
    }

    public void info(String tag, String message) {
        Log.i(tag, name + ": " + message);
        if (debug) {
            Log.d(tag, name + ": " + message);
        }
    }

    public void log(String tag, String message) {
        Log.log(tag, name + ": " + message);
    }

    public void warn(String tag, String message) {
        Log.warn(tag, name + ": " + message);
    }

    public void error(String tag, String message) {
        Log.e(tag, name + ": " + message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, name + ": " + message, throwable);
    }

    /** An error about a subject (e.g. the page's launch model), written after the message. */
    public void error(String tag, String message, Object subject) {
        Log.e(tag, name + ": " + message + " " + subject);
    }
}
