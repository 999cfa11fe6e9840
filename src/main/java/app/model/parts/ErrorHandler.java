package app.model.parts;

import java.lang.reflect.Type;

import json.BundleFilters;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ErrorHandler {
    /**
     * Only the second BundleFilters may be null; the result may be null.
     */
    @Nullable
    Object handle(@NotNull Throwable throwable, @NotNull BundleFilters bundleFilters, @Nullable BundleFilters bundleFilters2, @NotNull Type fieldType);
}
