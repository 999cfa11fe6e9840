/*
 * Exposes one lazily created Logger2. The first getLogger call runs LoggerInitializer, and later
 * calls reuse its result.
 */
package app.config9;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;

public final class LoggerHolder {
    @NotNull
    public static final kotlin.Lazy loggerLazy = LazyKt.lazy(LoggerInitializer.INSTANCE);

    @NotNull
    public static final Logger2 getLogger() {
        return (Logger2) loggerLazy.getValue();
    }
}
