package app.gson;

import org.jetbrains.annotations.NotNull;

import app.json.TraceGsonBuilder;

public abstract class GsonBuilderCustomizer {

    /**
     * The returned builder is the one createGson builds from; it may differ from the argument.
     */
    @NotNull
    public abstract TraceGsonBuilder customize(@NotNull TraceGsonBuilder builder);
}
