// Stands in for the switch store of the switch-config SDK (com.kwai.sdk.switchconfig), which no
// registry serves. It keeps the switches of each priority as JSON, saved in the application's
// SharedPreferences (file kswitch_config) so they outlive the process, answers a key from the
// highest priority that has it, and tells the key's listeners when an update changes it.
package com.kwai.sdk.switchconfig.internal;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.sdk.switchconfig.ConfigChangeListener;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.ConfigUpdateCallback;
import com.kwai.sdk.switchconfig.ConfigValue;
import com.kwai.sdk.switchconfig.SwitchConfig;
import com.kwai.sdk.switchconfig.UpdateConfigMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SwitchConfigImpl implements SwitchConfig {

    private static final String PREFS = "kswitch_config";

    /** Set once the saved switches are loaded. */
    public final AtomicBoolean ready = new AtomicBoolean();

    private final Map<ConfigPriority, Map<String, JsonElement>> values = new EnumMap<>(ConfigPriority.class);
    private final Map<String, List<ConfigChangeListener>> listeners = new HashMap<>();
    private SharedPreferences prefs;

    public SwitchConfigImpl() {
        for (ConfigPriority priority : ConfigPriority.values()) {
            values.put(priority, new HashMap<>());
        }
    }

    /** Loads the saved switches once; without an application they live in memory only. */
    public synchronized void load() {
        if (ready.get()) {
            return;
        }
        Context context = ActivityThread.currentApplication();
        if (context != null) {
            prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                int split = entry.getKey().indexOf(':');
                if (split <= 0 || !(entry.getValue() instanceof String)) {
                    continue;
                }
                try {
                    ConfigPriority priority = ConfigPriority.valueOf(entry.getKey().substring(0, split));
                    values.get(priority).put(entry.getKey().substring(split + 1),
                            JsonParser.parseString((String) entry.getValue()));
                } catch (RuntimeException ignored) {
                    // An entry this store did not write is skipped.
                }
            }
        }
        ready.set(true);
    }

    @Override
    public synchronized ConfigValue getItem(String key) {
        load();
        ConfigPriority[] priorities = ConfigPriority.values();
        for (int i = priorities.length - 1; i >= 0; i--) {
            JsonElement json = values.get(priorities[i]).get(key);
            if (json != null) {
                return new ConfigValue(json);
            }
        }
        return null;
    }

    @Override
    public synchronized void addListener(String key, ConfigChangeListener listener) {
        listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public synchronized Set<String> getAllSavedKeys(ConfigPriority priority) {
        load();
        return new HashSet<>(values.get(priority).keySet());
    }

    /** Saves the switches at the priority, then tells the listeners of every key that changed. */
    public void updateConfig(JsonObject config, ConfigPriority priority, UpdateConfigMode mode,
            ConfigUpdateCallback callback) {
        Set<String> changed = new HashSet<>();
        boolean saved;
        synchronized (this) {
            load();
            Map<String, JsonElement> current = values.get(priority);
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (mode == UpdateConfigMode.ALL) {
                for (String key : new ArrayList<>(current.keySet())) {
                    if (config == null || !config.has(key)) {
                        current.remove(key);
                        changed.add(key);
                        if (editor != null) {
                            editor.remove(priority.name() + ":" + key);
                        }
                    }
                }
            }
            if (config != null) {
                for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
                    if (!entry.getValue().equals(current.put(entry.getKey(), entry.getValue()))) {
                        changed.add(entry.getKey());
                    }
                    if (editor != null) {
                        editor.putString(priority.name() + ":" + entry.getKey(), entry.getValue().toString());
                    }
                }
            }
            saved = editor == null || editor.commit();
        }
        notifyChanged(changed);
        if (callback != null) {
            callback.onResult(saved);
        }
    }

    /** Drops the keys of the priority that are not in the given set. */
    public void retainConfigs(Set<String> keys, ConfigPriority priority) {
        Set<String> removed = new HashSet<>();
        synchronized (this) {
            load();
            Map<String, JsonElement> current = values.get(priority);
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            for (String key : new ArrayList<>(current.keySet())) {
                if (!keys.contains(key)) {
                    current.remove(key);
                    removed.add(key);
                    if (editor != null) {
                        editor.remove(priority.name() + ":" + key);
                    }
                }
            }
            if (editor != null) {
                editor.apply();
            }
        }
        notifyChanged(removed);
    }

    private void notifyChanged(Set<String> keys) {
        for (String key : keys) {
            List<ConfigChangeListener> keyListeners;
            synchronized (this) {
                keyListeners = listeners.get(key);
            }
            if (keyListeners == null) {
                continue;
            }
            ConfigValue value = getItem(key);
            for (ConfigChangeListener listener : keyListeners) {
                if (value == null) {
                    listener.onConfigRemoved(key);
                } else {
                    listener.onConfigChanged(key, value);
                }
            }
        }
    }
}
