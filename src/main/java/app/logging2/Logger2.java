/*
 * Leveled logging contract used as ErrorReporter's delegate. Only error takes a throwable,
 * annotated non-null.
 */
package app.logging2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger2 {
    void debug(@Nullable String message);

    void verbose(@Nullable String message);

    void info(@Nullable String message);

    void warn(@Nullable String message);

    void error(@Nullable String message, @NotNull Throwable throwable);
}
