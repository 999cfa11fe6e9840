package plugin;

/**
 * The switches the player kit reads; the host app sets its own. Until then each answers its
 * default.
 */
public interface PlayerKitConfig {

    default int getIntValue(String key, int defaultValue) {
        return defaultValue;
    }

    default boolean getBooleanValue(String key, boolean defaultValue) {
        return defaultValue;
    }

    default <T> T getObjectValue(String key, Class<T> type, T defaultValue) {
        return defaultValue;
    }
}
