/*
 * Dagger factory that returns LogModule.getStorage, which is the settings' storage typed as
 * core.VideoFileLimit, and rejects null with NullPointerException.
 */
package app.vader.di;

import core.VideoFileLimit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StorageFactory implements Factory<VideoFileLimit> {
    public final LogModule module;

    public StorageFactory(final LogModule module) {
        this.module = module;
    }

    @Override
    public VideoFileLimit get() {
        return provideStorage(module);
    }

    public static StorageFactory create(final LogModule module) {
        return new StorageFactory(module);
    }

    public static VideoFileLimit provideStorage(final LogModule instance) {
        // The component caches this as logModuleProvider and passes it to the persistence factory
        // together with the client and database providers.
        return Preconditions.checkNotNull(instance.getStorage(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
