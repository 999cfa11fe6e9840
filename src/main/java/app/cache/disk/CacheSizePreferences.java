/*
 * Reads three size counters as longs from one shared preference store, which is obtained once when
 * the class loads; each getter returns 0 when its key has never been written.
 */
package app.cache.disk;

import android.content.SharedPreferences;

import prefs.PrefsJsonHelper;

public final class CacheSizePreferences {
    public static final SharedPreferences prefs = (SharedPreferences) PrefsJsonHelper.getSharedPreferences("DefaultPreferenceHelper", "com.kwai.framework.cache");

    public static long getCleanableCacheSize() {
        return prefs.getLong("CleanableCacheSize", 0L);
    }

    public static long getDyLiteUsedSize() {
        return prefs.getLong("DyLiteUsedSize", 0L);
    }

    public static long getDyUsedSize() {
        return prefs.getLong("DyUsedSize", 0L);
    }
}
