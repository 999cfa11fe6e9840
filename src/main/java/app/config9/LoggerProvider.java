/*
 * Supplies the Logger2 that LoggerInitializer hands to LoggerHolder.
 */
package app.config9;

import org.jetbrains.annotations.NotNull;

public interface LoggerProvider {
    @NotNull
    Logger2 get();
}
