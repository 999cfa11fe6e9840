/*
 * Base for config handlers: getConfigKey supplies a stream of key strings, and handleConfig
 * receives each config of type T.
 */
package app.trace.config;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public abstract class ConfigHandler<T> {

    public abstract void handleConfig(T config);

    @NotNull
    public abstract Observable<String> getConfigKey();
}
