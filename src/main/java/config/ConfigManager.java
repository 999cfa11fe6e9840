package config;

import storage.KeyValueStore;

/**
 * Config values kept in the app's key-value store, and the merge rules of the camera configs: a
 * field left unset (-1, or false) takes the default config's value.
 */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();
    public static final ConfigManager instance = INSTANCE;

    /** How a newly built camera config compares with the one it replaces. */
    public static final int CONFIG_SAME = 0;
    public static final int CONFIG_BOTH_DEFAULT = 1;
    public static final int CONFIG_ORIGIN_DEFAULT = 2;
    public static final int CONFIG_NEW_DEFAULT = 3;
    public static final int CONFIG_CHANGED = 4;

    private ConfigManager() {
    }

    public static int mergeInt(int value, int defaultValue) {
        return value == -1 ? defaultValue : value;
    }

    public static boolean mergeBoolean(boolean value, boolean defaultValue) {
        return value || defaultValue;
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

    public static void putInt(String key, int value) {
        KeyValueStore.putInt(key, value);
    }

    public static void putString(String key, String value) {
        KeyValueStore.putString(key, value);
    }

    public static void put(String key, Object value) {
        KeyValueStore.put(key, value);
    }
}
