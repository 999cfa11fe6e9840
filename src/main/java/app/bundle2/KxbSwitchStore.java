package app.bundle2;

import app.config9.KeyValueStore;
import app.config9.SwitchChangeListener;

import com.google.gson.JsonElement;
import com.kwai.sdk.switchconfig.ConfigChangeListener;
import com.kwai.sdk.switchconfig.ConfigValue;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The bundle manager's switches, read from the app's switch config: a switch never received
 * answers the default asked with, and a listener is told each new value of its switch.
 */
public final class KxbSwitchStore implements KeyValueStore {

    @Override
    @Nullable
    public <T> T getValue(@NotNull String key, @NotNull Type type, @Nullable T defaultValue) {
        return SwitchConfigManager.getInstance().getValue(key, type, defaultValue);
    }

    /**
     * The switch as JSON, or defaultValue when it was never received.
     */
    @Override
    @Nullable
    public JsonElement swapValue(@NotNull String key, @Nullable JsonElement defaultValue) {
        ConfigValue item = SwitchConfigManager.getInstance().getItem(key);
        return item == null || item.getValue() == null ? defaultValue : item.getValue();
    }

    /**
     * Adds the listener to the switch of that key.
     */
    @Override
    public void setValue(@NotNull String key, @NotNull final SwitchChangeListener listener) {
        SwitchConfigManager.getInstance().addListener(key, new ConfigChangeListener() {
            @Override
            public void onConfigChanged(String changedKey, ConfigValue value) {
                listener.onChanged(value == null ? null : value.getValue());
            }
        });
    }
}
