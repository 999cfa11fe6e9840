/*
 * Base for share sessions: keeps the ShareConfig it was created with and leaves load to
 * subclasses, which emit a ShareConfig as an Observable.
 */
package share.config;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public abstract class ConfigurableProvider {
    @NotNull
    public final ShareConfig configuration;

    public ConfigurableProvider(@NotNull ShareConfig configuration) {
        this.configuration = configuration;
    }

    @NotNull
    public abstract Observable<ShareConfig> load();
}
