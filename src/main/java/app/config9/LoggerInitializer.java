/*
 * Lazy initializer used by LoggerHolder: it reads LogServiceHolder.logServiceProvider and returns
 * the Logger2 that provider gives.
 */
package app.config9;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoggerInitializer extends Lambda<Logger2> implements kotlin.jvm.functions.Function0<Logger2> {
    public static final LoggerInitializer INSTANCE = new LoggerInitializer();

    @Override
    @NotNull
    public final Logger2 invoke() {
        Objects.requireNonNull(LogServiceHolder.instance);
        LoggerProvider provider = LogServiceHolder.logServiceProvider;
        // An unassigned provider throws UninitializedPropertyAccessException naming
        // logServiceProvider. LoggerHolder's lazy then stays uninitialized, so a later call tries
        // again.
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logServiceProvider");
        }
        return provider.get();
    }

    public LoggerInitializer() {
        super(0);
    }
}
