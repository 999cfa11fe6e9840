/*
 * KeyValueStore that holds no switch values. Each lookup logs the key with the caller's default at
 * info level and returns that default, and listener registration only checks its arguments. With
 * this class as the store, every SwitchConfig switch resolves to its coded default.
 */
package app.config9;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchConfigReporter implements KeyValueStore {
    @Override
    @Nullable
    public com.google.gson.JsonElement swapValue(@NotNull String key, @Nullable com.google.gson.JsonElement defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The message is built from defaultValue, so a lookup with a null default logs the word
        // null.
        Logger2.LoggerUtils.infoDefault(LoggerHolder.getLogger(), " switch: " + key + " = " + defaultValue, null, 2, null);
        return defaultValue;
    }

    @Override
    public void setValue(@NotNull String key, @NotNull SwitchChangeListener expConfigChangeListener) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(expConfigChangeListener, "expConfigChangeListener");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(expConfigChangeListener, "expConfigChangeListener");
    }

    @Override
    @Nullable
    public <T> T getValue(@NotNull String key, @NotNull Type type, @Nullable T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Logger2.LoggerUtils.infoDefault(LoggerHolder.getLogger(), "switch: " + key + " = " + defaultValue, null, 2, null);
        return defaultValue;
    }
}
