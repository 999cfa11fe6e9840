// Stands in for the entry point of the switch-config SDK (com.kwai.sdk.switchconfig), which no
// registry serves. It answers the app's switches from the store (internal.SwitchConfigImpl) that
// the app's own switch request fills through updateConfig; a switch never received answers its
// default. getInstance, get and B are the forms callers use for the one instance.
package com.kwai.sdk.switchconfig;

import com.google.gson.JsonObject;
import com.kwai.sdk.switchconfig.internal.SwitchConfigImpl;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SwitchConfigManager implements SwitchConfig {

    private static final SwitchConfigManager INSTANCE = new SwitchConfigManager();

    /** The app's own switch source. */
    public final SwitchConfigImpl config = new SwitchConfigImpl();

    private final Map<String, SwitchConfig> namedConfigs = new ConcurrentHashMap<>();

    private SwitchConfigManager() {
    }

    public static SwitchConfigManager getInstance() {
        return INSTANCE;
    }

    public static SwitchConfigManager get() {
        return INSTANCE;
    }

    public static SwitchConfigManager B() {
        return INSTANCE;
    }

    /** The app's switch source, as a SwitchConfig. */
    public static SwitchConfig getConfigSource() {
        return INSTANCE;
    }

    /** The source of another SDK by its name, or null when it has none. */
    public SwitchConfig getConfig(String sourceName) {
        return sourceName == null ? null : namedConfigs.get(sourceName);
    }

    @Override
    public ConfigValue getItem(String key) {
        return config.getItem(key);
    }

    public <T> T getObjectValue(String key, Type type, T defaultValue) {
        return getValue(key, type, defaultValue);
    }

    public <T> T a(String key, Type type, T defaultValue) {
        return getValue(key, type, defaultValue);
    }

    @Override
    public void addListener(String key, ConfigChangeListener listener) {
        config.addListener(key, listener);
    }

    public void registerListener(String key, ConfigChangeListener listener) {
        addListener(key, listener);
    }

    public void addObserver(String key, ConfigChangeListener listener) {
        addListener(key, listener);
    }

    /** Tells the listener once the saved switches are loaded (at once when they already are). */
    public void addSwitchInitObserver(SwitchInitListener listener) {
        config.load();
        listener.onSwitchInit();
    }

    public Set<String> getAllSavedKeys(ConfigPriority priority) {
        return config.getAllSavedKeys(priority);
    }

    public void updateConfig(JsonObject values, ConfigPriority priority, UpdateConfigMode mode,
            ConfigUpdateCallback callback) {
        config.updateConfig(values, priority, mode, callback);
    }

    public void retainConfigs(Set<String> keys, ConfigPriority priority) {
        config.retainConfigs(keys, priority);
    }
}
