package app.config9;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

/**
 * Stores nothing. Reads log the key and return the caller's default unchanged, so every switch
 * takes the default it was asked with.
 */
public final class SwitchConfigReporter implements KeyValueStore {
    @Override
    @Nullable
    public pj.g_2 swapValue(@NotNull String key, @Nullable pj.g_2 defaultValue) {
        l0_2.p(key, "key");
        Logger2.LoggerUtils.infoDefault(LoggerHolder.getLogger(), " switch: " + key + " = " + defaultValue, null, 2, null);
        return defaultValue;
    }

    @Override
    public void setValue(@NotNull String key, @NotNull SwitchChangeListener expConfigChangeListener) {
        l0_2.p(key, "key");
        l0_2.p(expConfigChangeListener, "expConfigChangeListener");
        l0_2.p(key, "key");
        l0_2.p(expConfigChangeListener, "expConfigChangeListener");
    }

    @Override
    @Nullable
    public <T> T getValue(@NotNull String key, @NotNull Type type, @Nullable T defaultValue) {
        l0_2.p(key, "key");
        l0_2.p(type, "typeOfT");
        Logger2.LoggerUtils.infoDefault(LoggerHolder.getLogger(), "switch: " + key + " = " + defaultValue, null, 2, null);
        return defaultValue;
    }
}
