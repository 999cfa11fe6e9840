/*
 * Receives a configuration key together with its value, which may be null.
 */
package config;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface ConfigCallback<T> {
    void onValueChanged(@NotNull String key, @Nullable T value);
}
