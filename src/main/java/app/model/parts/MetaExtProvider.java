package app.model.parts;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MetaExtProvider {
    /**
     * key may be null, type may not; null is a valid result.
     */
    @Nullable
    MetaExt getMetaExt(@Nullable String key, @NotNull Class<?> type);

    void jsonSerializeAllMetaExt(@NotNull JsonObject baseFeed, @NotNull JsonSerializationContext context);

    void setJsonObjectForMetaExt(@NotNull JsonObject baseFeed);
}
