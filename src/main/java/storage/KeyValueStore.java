/*
 * Static wrappers over one private SharedPreferences file named NAME, looked up through the app
 * context on every call. Typed getters return the caller's default for a missing key, and every
 * write ends with apply. put and get choose the typed preference call from the runtime class of
 * the value or the default. INSTANCE and instance are the same object, which holds no state.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import app.context.AppContextHolder;

/**
 * The app's key-value store: values are kept in one preference file and read back with a default
 * for missing keys. Every member is static; INSTANCE and instance name the same store.
 */
public final class KeyValueStore {
    public static final String NAME = "KeyValueStore";
    public static final KeyValueStore INSTANCE = new KeyValueStore();
    public static final KeyValueStore instance = INSTANCE;

    private KeyValueStore() {
    }

    /**
     * Looked up on each call, so AppContextHolder must already hold a context before any member is
     * used; Android caches the preferences object per name.
     */
    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void remove(String key) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the change.
        prefs().edit().remove(key).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Stores a boolean, number, string or string set under its own type; null removes the key. */
    @SuppressWarnings("unchecked")
    public static void put(String key, Object value) {
        // All branches share one editor, so each call applies exactly one change.
        SharedPreferences.Editor editor = prefs().edit();
        // A null value deletes the key instead of storing anything.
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
        } else if (value instanceof Set) {
            // The cast is unchecked: the set's elements are taken as strings.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any other type is stored as its string form; a Double 2.5, for example, is stored as
            // "2.5" and comes back only as a String.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** Reads the value stored under the key with the type of the default, or the default. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences prefs = prefs();
        // Checked first, so a missing key returns the default object itself, even when it is null.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        Object value;
        if (defaultValue instanceof Boolean) {
            // SharedPreferences throws ClassCastException when the stored value has a different
            // type than the one asked for.
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defaultValue);
        } else {
            // For a String, Set or null default, the raw stored object is returned whatever its
            // type; the cast to T is unchecked, so a mismatch surfaces only where the caller uses
            // the result as T.
            value = prefs.getAll().get(key);
        }
        return (T) value;
    }
}
