/*
 * Dagger factory that returns LogModule.getClient, which is the settings' logger typed as
 * core.ImageUrlProperties, and rejects null with NullPointerException.
 */
package app.vader.di;

import core.ImageUrlProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClientFactory implements Factory<ImageUrlProperties> {
    public final LogModule module;

    public ClientFactory(final LogModule module) {
        this.module = module;
    }

    @Override
    public ImageUrlProperties get() {
        return provideClient(module);
    }

    public static ClientFactory create(final LogModule module) {
        return new ClientFactory(module);
    }

    public static ImageUrlProperties provideClient(final LogModule instance) {
        // getClient dereferences the module's settings, so a null settings field fails there,
        // before this null check runs.
        return Preconditions.checkNotNull(instance.getClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
