package app.model.parts;

import json.ClockResponse;
import json.SerializationContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MetaExtProvider {
    /**
     * key may be null, type may not; null is a valid result.
     */
    @Nullable
    MetaExt getMetaExt(@Nullable String key, @NotNull Class<?> type);

    void jsonSerializeAllMetaExt(@NotNull ClockResponse baseFeed, @NotNull SerializationContext context);

    void setJsonObjectForMetaExt(@NotNull ClockResponse baseFeed);
}
