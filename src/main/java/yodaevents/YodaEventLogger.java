package yodaevents;

import app.utils.LogUtil2;

/**
 * Logs the state the web container starts in (the memory pressure level at init).
 */
public class YodaEventLogger {
    public static final String TAG = "YodaEventLogger";

    public void logEvent(Object level) {
        LogUtil2.logInfoTagged(TAG, "memory pressure level at init: " + level);
    }
}
