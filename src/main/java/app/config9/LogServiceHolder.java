/*
 * Holds the LoggerProvider that LoggerInitializer reads. Assign logServiceProvider before the
 * first LoggerHolder.getLogger call, or that call throws.
 */
package app.config9;

import org.jetbrains.annotations.NotNull;

public final class LogServiceHolder {

    @NotNull
    public static final LogServiceHolder instance = new LogServiceHolder();

    @NotNull
    public static LoggerProvider logServiceProvider;

    public static final class LogServiceRef {
        public LoggerProvider provider;

        public LogServiceRef() {
        }

    }
}
