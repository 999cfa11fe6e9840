/*
 * Error and event logging interface held in AlbumConfig.errorReporter, covering exceptions, events
 * with optional parameter maps, events combined with exceptions and plain messages, each with an
 * int severity or priority.
 */
package album2;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger2 {
    void logException(@NotNull String message, @Nullable String category, @NotNull Throwable exception, int severity);

    void logEvent(@NotNull String category, @Nullable String event, @Nullable Map<String, ? extends Object> params, int priority);

    int getLogLevel();

    void logMessage(@NotNull String message, @Nullable String category, int priority);

    float getSampleRate();

    void logEventWithException(@NotNull String message, @Nullable String category, @Nullable Map<String, ? extends Object> params, @NotNull Throwable exception, int priority);
}
