/*
 * Dagger factory that returns LogModule's settings object and throws NullPointerException with the
 * given message when it is null.
 */
package app.vader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logconfig.AlbumMediaFilter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SettingsFactory implements Factory<AlbumMediaFilter> {
    public final LogModule module;

    public SettingsFactory(final LogModule module) {
        this.module = module;
    }

    @Override
    public AlbumMediaFilter get() {
        return provideSettings(module);
    }

    public static SettingsFactory create(final LogModule module) {
        return new SettingsFactory(module);
    }

    public static AlbumMediaFilter provideSettings(final LogModule instance) {
        // The component caches this through DoubleCheck, so the settings are read from the module
        // once and shared with the sender and manager factories.
        return Preconditions.checkNotNull(instance.getSettings(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
