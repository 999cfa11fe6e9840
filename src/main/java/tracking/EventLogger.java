package tracking;

import android.util.Log;

import java.util.Map;

/**
 * Usage reports of the event bus: each is a key and its params, written to the log.
 */
public final class EventLogger {
    private static final String TAG = "KEventTracker";

    private EventLogger() {
    }

    public static void log(String key, Map<String, String> params) {
        Log.i(TAG, key + " " + params);
    }
}
