package album.wrapper.config;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import album2.GsonProvider;

import app.gson.JsonSerializer;

import zi2.l0_2;

public final class AlbumGsonProvider extends GsonProvider {
    @Override
    @NotNull
    public Gson createGson() {
        Gson gson = JsonSerializer.GSON;
        l0_2.o(gson, "KWAI_GSON");
        return gson;
    }
}
