package apm;

import android.os.SystemClock;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Marks points of the app's performance track: each mark keeps its time and its parameters. */
public final class ApmTracker {
    private static final String TAG = "ApmTracker";
    private static final Map<String, Long> MARKS = Collections.synchronizedMap(new LinkedHashMap<>());

    private ApmTracker() {
    }

    public static void mark(String name) {
        mark(name, null);
    }

    public static void mark(String name, Map<String, Object> params) {
        long now = SystemClock.elapsedRealtime();
        MARKS.put(name, now);
        Log.d(TAG, name + " at " + now + (params == null ? "" : " " + params));
    }

    /** When the mark was last set (elapsed realtime, ms), or null. */
    public static Long getMark(String name) {
        return MARKS.get(name);
    }
}
