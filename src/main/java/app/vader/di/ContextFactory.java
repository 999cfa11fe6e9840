/*
 * Dagger factory that returns the Context held by a ContextModule and throws NullPointerException
 * if the module was built with a null Context.
 */
package app.vader.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ContextFactory implements Factory<Context> {
    public final ContextModule module;

    public ContextFactory(final ContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextFactory create(final ContextModule module) {
        // Each create gives a new uncached factory; the component wraps it in DoubleCheck, so the
        // context is read only once.
        return new ContextFactory(module);
    }

    public static Context provideContext(final ContextModule instance) {
        return Preconditions.checkNotNull(instance.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
