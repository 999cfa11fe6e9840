package prefs;

import android.content.SharedPreferences;

/**
 * Single-value writes to a preference file, queued with apply.
 */
public final class PrefsWriter {
    private PrefsWriter() {
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        EditorCompat.apply(preferences.edit().putString(key, value));
    }
}
