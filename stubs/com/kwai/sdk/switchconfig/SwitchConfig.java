// Stands in for a switch source of the switch-config SDK (com.kwai.sdk.switchconfig), which no
// registry serves: typed reads of the switches with a default for a missing or unreadable key,
// and listeners told when a key changes.
package com.kwai.sdk.switchconfig;

import java.lang.reflect.Type;

public interface SwitchConfig {

    /** The app's own switch source. */
    static SwitchConfig getInstance() {
        return SwitchConfigManager.getInstance();
    }

    /** The value saved under the key, or null. */
    ConfigValue getItem(String key);

    default boolean getBooleanValue(String key, boolean defaultValue) {
        return getValue(key, Boolean.class, defaultValue);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanValue(key, defaultValue);
    }

    default int getIntValue(String key, int defaultValue) {
        return getValue(key, Integer.class, defaultValue);
    }

    default long getLongValue(String key, long defaultValue) {
        return getValue(key, Long.class, defaultValue);
    }

    default String getStringValue(String key, String defaultValue) {
        ConfigValue item = getItem(key);
        return item == null ? defaultValue : item.getStringValue(defaultValue);
    }

    default <T> T getValue(String key, Type type, T defaultValue) {
        ConfigValue item = getItem(key);
        return item == null ? defaultValue : item.getValue(type, defaultValue);
    }

    void addListener(String key, ConfigChangeListener listener);
}
