package locationlog;

import android.util.Log;

/** The location requests' log, under the tag "Location". */
public final class LocationLog {
    private static final LocationLog INSTANCE = new LocationLog();
    private static final String TAG = "Location";

    public static LocationLog getInstance() {
        return INSTANCE;
    }

    public void info(String key, String msg) {
        Log.i(TAG, key + " " + msg);
    }

    public void warn(String key, String msg) {
        Log.w(TAG, key + " " + msg);
    }

    /** Records one request's outcome. */
    public void record(String key, String value) {
        info(key, value);
    }
}
