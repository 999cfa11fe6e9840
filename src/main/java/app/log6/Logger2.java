/*
 * Declares a logging contract of three calls, each taking a non-null tag and a message that may be
 * null.
 */
package app.log6;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface Logger2 {
    void debug(@NotNull String tag, @Nullable String log);

    void info(@NotNull String tag, @Nullable String msg);

    void report(@NotNull String stage, @Nullable String message);
}
