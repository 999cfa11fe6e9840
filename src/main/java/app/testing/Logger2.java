/*
 * Logging callback taking a message and an optional throwable; MonitorApi.initialize receives one.
 */
package app.testing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger2 {
    void log(@NotNull String message, @Nullable Throwable throwable);
}
