/*
 * Wraps one SharedPreferences object. The typed getters pass straight through with the caller's
 * default, and put picks the editor method from the value's runtime type and queues the write with
 * apply. INSTANCE and defaultPreferences share the private file named DEFAULT_NAME, opened from
 * the app context when the class loads. open builds a store over any other private file of a
 * context.
 */
package preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * A preference file with typed reads and a put for any stored type. INSTANCE is the app's default
 * file, whose SharedPreferences is also defaultPreferences.
 */
public class PreferenceStore {
    public static final String DEFAULT_NAME = "DefaultPreferenceHelper";
    public static final SharedPreferences defaultPreferences =
            AppContextHolder.getContext().getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
    /**
     * This line must come after defaultPreferences, because static fields initialise in text
     * order; swapping the two lines would pass null here.
     */
    public static final PreferenceStore INSTANCE = new PreferenceStore(defaultPreferences);

    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore open(Context context, String name) {
        return new PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** Stores a boolean, number or string under its own type; null removes the key. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as Double or String, is stored as its toString text, so a
            // Double 1.5 reads back only through getString, as "1.5".
            editor.putString(key, value.toString());
        }
        // apply queues the disk write and returns at once; reads on this file see the new value
        // straight away.
        editor.apply();
    }
}
