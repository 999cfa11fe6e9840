/*
 * Dagger factory for LogRecordDatabase: each get reads the Context provider, asks
 * LogModule.createDatabase for a new Room database and rejects a null result.
 */
package app.vader.di;

import android.content.Context;

import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DatabaseFactory implements Factory<LogRecordDatabase> {
    public final LogModule module;

    public final Provider<Context> contextProvider;

    public DatabaseFactory(final LogModule module, final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LogRecordDatabase get() {
        // The context provider is read on every get rather than at construction, so the factory
        // can exist before the context does. The component wraps this factory in DoubleCheck, so
        // only one database is built.
        return provideDatabase(module, contextProvider.get());
    }

    public static DatabaseFactory create(final LogModule module,
            final Provider<Context> contextProvider) {
        return new DatabaseFactory(module, contextProvider);
    }

    public static LogRecordDatabase provideDatabase(final LogModule instance,
            final Context context) {
        return Preconditions.checkNotNull(instance.createDatabase(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
