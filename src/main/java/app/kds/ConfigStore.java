/*
 * Implements JsonConverter without any storage behind it. Every lookup returns the caller's
 * fallback unchanged, and fetchAsync never calls its listener.
 */
package app.kds;

import app.host.JsonCallback;
import app.host.JsonConverter;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigStore implements JsonConverter {
    @Nullable
    @Override
    public <T> T fromJson(@NotNull String key, @NotNull Type typeOfT, @Nullable T fallback) {
        // Null key or type throws here; otherwise the key is ignored.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        return fallback;
    }

    @Override
    @Nullable
    public JsonElement convert(@NotNull String key, @Nullable JsonElement fallback) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null fallback comes back as null.
        return fallback;
    }

    @Override
    public void fetchAsync(@NotNull String key, @NotNull JsonCallback expConfigChangeListener) {
        // Both arguments are null-checked, but the listener is never invoked.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(expConfigChangeListener, "expConfigChangeListener");
    }
}
