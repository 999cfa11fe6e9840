/*
 * Static error sink that forwards to a settable Logger2 delegate. While the delegate is null,
 * errors are dropped. reportError is logError with no message.
 */
package app.logging2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();
    @Nullable
    public static Logger2 delegate;

    public final void reportError(@NotNull Throwable e) {
        logError(null, e);
    }

    public final void logError(@Nullable final String message, @NotNull final Throwable e) {
        // Reading the field once into a local keeps a concurrent reset to null between check and
        // call from causing a NullPointerException.
        Logger2 logger = delegate;
        if (logger != null) {
            logger.error(message, e);
        }
    }
}
