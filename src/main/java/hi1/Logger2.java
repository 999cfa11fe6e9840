/*
 * Forwards log messages to android.util.Log at a fixed level per method, under the shared tag or,
 * in the Tagged variants, under the caller's own tag. Code that logs through the static instance
 * reaches whatever object sits there, so a subclass placed there takes over those calls.
 */
package hi1;

import android.util.Log;

/**
 * The web container's log. {@link #logger} writes to the system log under "Yoda" unless the app
 * puts its own logger there.
 */
public class Logger2 {
    private static final String TAG = "Yoda";

    public static Logger2 logger = new Logger2();

    public void logInfo(String message) {
        Log.i(TAG, message);
    }

    public void logThrowable(Throwable throwable) {
        // String.valueOf makes the throwable's text the message, or "null" when the throwable is
        // null.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public void logWarning(String message) {
        Log.w(TAG, message);
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    public void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public void logDebug(String message) {
        Log.d(TAG, message);
    }

    public void logDebugTagged(String tag, String message) {
        Log.d(tag, message);
    }

    public void logInfoTagged(String tag, String message) {
        Log.i(tag, message);
    }

    public void logErrorWithThrowable(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public void logWarningTagged(String tag, String message) {
        Log.w(tag, message);
    }

    public void logVerboseTagged(String tag, String message) {
        Log.v(tag, message);
    }
}
