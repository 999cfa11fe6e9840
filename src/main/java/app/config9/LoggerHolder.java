package app.config9;

import org.jetbrains.annotations.NotNull;

import zh2.a0_2;

public final class LoggerHolder {
    @NotNull
    public static final zh2.y_2 loggerLazy = a0_2.c(LoggerInitializer.INSTANCE);

    /**
     * Returns the Logger2 built by LoggerInitializer from the LoggerProvider set in
     * LogServiceHolder.
     */
    @NotNull
    public static final Logger2 getLogger() {
        return (Logger2) loggerLazy.getValue();
    }
}
