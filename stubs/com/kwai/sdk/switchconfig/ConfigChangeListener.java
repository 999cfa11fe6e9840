// Stands in for the switch-config SDK's change listener (com.kwai.sdk.switchconfig), which no
// registry serves: told the key and its new value, or that the key is gone.
package com.kwai.sdk.switchconfig;

public interface ConfigChangeListener {
    void onConfigChanged(String key, ConfigValue value);

    /** The key is gone; by default told as a change to null. */
    default void onConfigRemoved(String key) {
        onConfigChanged(key, null);
    }
}
