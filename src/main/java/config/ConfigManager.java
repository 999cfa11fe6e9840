/*
 * Static facade over KeyValueStore: each getter and setter passes its key, value or default
 * straight through, so stored formats and defaults follow KeyValueStore. INSTANCE, instance and
 * getInstance() all give the same object, but every accessor is static, so that object holds no
 * state.
 */
package config;

import storage.KeyValueStore;

/**
 * Config values kept in the app's key-value store.
 */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();
    /**
     * A second name for INSTANCE, not a separate object.
     */
    public static final ConfigManager instance = INSTANCE;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return KeyValueStore.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return KeyValueStore.getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return KeyValueStore.getString(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return KeyValueStore.getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        KeyValueStore.putBoolean(key, value);
    }

    public static void putLong(String key, long value) {
        KeyValueStore.putLong(key, value);
    }

    public static void putInt(String key, int value) {
        KeyValueStore.putInt(key, value);
    }

    public static void putString(String key, String value) {
        KeyValueStore.putString(key, value);
    }

    /**
     * Takes a value of any type; how it is stored is decided by KeyValueStore.put.
     */
    public static void put(String key, Object value) {
        KeyValueStore.put(key, value);
    }
}
