/*
 * Typed key-value reads: each getter takes a key plus a default, and the string getter allows a
 * null default and may return null.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyValueStore {
    boolean getBoolean(@NotNull String str, boolean defaultValue);

    float getFloat(@NotNull String str, float defaultValue);

    int getInt(@NotNull String str, int defaultValue);

    long getLong(@NotNull String str, long defaultValue);

    @Nullable
    String getString(@NotNull String str, @Nullable String str2);
}
