package keyvalue;

import android.content.SharedPreferences;

/**
 * Strings kept in one of the app's preference files. A missing key reads as an empty string.
 */
public class KeyValueStore {
    public final SharedPreferences preferences;

    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
