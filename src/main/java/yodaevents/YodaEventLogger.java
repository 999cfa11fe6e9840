package yodaevents;

import app.utils.LogUtil2;

/**
 * The memory pressure level the web container knows: "-1" until it is first read, then the level
 * logged at init and each later change. The user agent of a new web view carries it.
 */
public class YodaEventLogger {
    public static final String TAG = "YodaEventLogger";

    public volatile String value = "-1";

    public void setValue(int level) {
        this.value = String.valueOf(level);
    }

    public void logEvent(int level) {
        setValue(level);
        LogUtil2.logInfoTagged(TAG, "memory pressure level: " + level);
    }
}
