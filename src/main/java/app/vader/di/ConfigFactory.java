/*
 * Dagger factory that returns the ExifSegmentIdentifier held by a ContextModule and throws
 * NullPointerException if it is null.
 */
package app.vader.di;

import core.ExifSegmentIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ConfigFactory implements Factory<ExifSegmentIdentifier> {
    public final ContextModule module;

    public ConfigFactory(final ContextModule module) {
        this.module = module;
    }

    @Override
    public ExifSegmentIdentifier get() {
        return provideConfig(module);
    }

    public static ConfigFactory create(final ContextModule module) {
        return new ConfigFactory(module);
    }

    public static ExifSegmentIdentifier provideConfig(final ContextModule instance) {
        // A ContextModule built with only a Context supplies an empty anonymous
        // ExifSegmentIdentifier, which passes this check; only the two-argument constructor can
        // bring a null here.
        return Preconditions.checkNotNull(instance.getConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
