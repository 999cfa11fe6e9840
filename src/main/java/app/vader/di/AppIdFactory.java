/*
 * Dagger factory for the app id string. Each get reads LogModule.getAppId again and throws
 * NullPointerException with the given message when the id is null.
 */
package app.vader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppIdFactory implements Factory<String> {
    public final LogModule module;

    public AppIdFactory(final LogModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideAppId(module);
    }

    // Builds a new uncached factory; caching is left to the caller, which the component does with
    // DoubleCheck.
    public static AppIdFactory create(final LogModule module) {
        return new AppIdFactory(module);
    }

    public static String provideAppId(final LogModule instance) {
        return Preconditions.checkNotNull(instance.getAppId(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
