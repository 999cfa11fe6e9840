package app.trace.config;

import mh2.t_2;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses apply a config of type T; getConfigKey is declared non-null.
 */
public abstract class ConfigHandler<T> {

    public abstract void handleConfig(T config);

    @NotNull
    public abstract t_2<String> getConfigKey();
}
