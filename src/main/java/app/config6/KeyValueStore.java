/*
 * Read-only lookup contract in which each getter takes a key and a default value argument, typed
 * per value kind; getObjectValue also takes a reflective Type for generic values.
 */
package app.config6;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyValueStore {
    /**
     * Taking a Type rather than a Class lets callers pass parameterized types such as a list of
     * strings.
     */
    @Nullable
    <T> T getObjectValue(@NotNull String key, @NotNull Type type, T defValue);

    long getLongValue(@NotNull String key, long defValue);

    boolean getBooleanValue(@NotNull String key, boolean defValue);

    int getIntValue(@NotNull String key, int defValue);

    @Nullable
    String getStringValue(@NotNull String key, @Nullable String defValue);
}
