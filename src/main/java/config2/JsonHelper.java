/*
 * JSON conversion contract: parse a string into a requested class, possibly yielding null, and
 * serialize any non-null object.
 */
package config2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata
public interface JsonHelper {
    @Nullable
    <T> T fromJson(@NotNull String json, @NotNull Class<T> type);

    @NotNull
    String toJson(@NotNull Object value);
}
