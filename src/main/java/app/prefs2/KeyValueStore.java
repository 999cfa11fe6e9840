/*
 * Contract for a typed key-value store with lookup, removal, a generic put and per-type getters
 * and setters, where each getter takes a default value and keys are annotated nullable.
 */
package app.prefs2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyValueStore {

    boolean contains(@Nullable String key);

    void remove(@Nullable String key);

    <T> void put(@Nullable String key, T value);

    boolean getBoolean(@Nullable String key, boolean defVal);

    float getFloat(@Nullable String key, float defVal);

    int getInt(@Nullable String key, int defVal);

    long getLong(@Nullable String key, long defVal);

    /**
     * Implementations must return non-null even when defVal is null; NamedPreferences turns a null
     * result into the empty string.
     */
    @NotNull
    String getString(@Nullable String key, @Nullable String defVal);

    void putBoolean(@Nullable String key, boolean value);

    void putFloat(@Nullable String key, float value);

    void putInt(@Nullable String key, int value);

    void putLong(@Nullable String key, long value);

    void putString(@Nullable String key, @Nullable String value);
}
