/*
 * Hook that receives a GsonBuilder and returns the builder to use.
 */
package app.gson;

import org.jetbrains.annotations.NotNull;

import com.google.gson.GsonBuilder;

public abstract class GsonBuilderCustomizer {

    @NotNull
    public abstract GsonBuilder customize(@NotNull GsonBuilder builder);
}
