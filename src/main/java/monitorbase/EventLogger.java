package monitorbase;

import android.util.Log;

import com.google.gson.Gson;

/**
 * The performance monitors' events: an event is its key and its data, written as JSON to the
 * monitors' log.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    private static final String TAG = "MonitorEvent";
    private final Gson gson = new Gson();

    private EventLogger() {
    }

    /** Realtime events are written at once; the log writes every event at once. */
    public void reportEvent(String key, Object data, boolean realtime) {
        String value = data instanceof String ? (String) data : gson.toJson(data);
        Log.i(TAG, key + (realtime ? " (realtime): " : ": ") + value);
    }
}
