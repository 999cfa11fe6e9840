/*
 * Declares a hook that takes a Throwable, two JsonElements (the second nullable) and a field Type,
 * and returns an Object or null.
 */
package app.model.parts;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ErrorHandler {
    @Nullable
    Object handle(@NotNull Throwable throwable, @NotNull JsonElement bundleFilters, @Nullable JsonElement bundleFilters2, @NotNull Type fieldType);
}
