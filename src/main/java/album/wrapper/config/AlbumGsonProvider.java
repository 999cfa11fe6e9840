/*
 * Hands the album code the shared Gson instance held by JsonSerializer rather than building a new
 * one, so both sides use the same object.
 */
package album.wrapper.config;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import album2.GsonProvider;

import json.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumGsonProvider extends GsonProvider {
    @Override
    @NotNull
    public Gson createGson() {
        Gson gson = JsonSerializer.GSON;
        Intrinsics.checkNotNullExpressionValue(gson, "KWAI_GSON");
        return gson;
    }
}
