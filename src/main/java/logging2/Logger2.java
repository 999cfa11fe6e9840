/*
 * Five-level logging contract; every level takes a tag, a message and an optional Throwable.
 * LogDelegate forwards to it and NoOpLogger discards everything.
 */
package logging2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger2 {
    void debug(@NotNull String tag, @NotNull String msg, @Nullable Throwable e);

    void error(@NotNull String tag, @NotNull String msg, @Nullable Throwable e);

    void info(@NotNull String tag, @NotNull String msg, @Nullable Throwable e);

    void verbose(@NotNull String tag, @NotNull String msg, @Nullable Throwable e);

    void warn(@NotNull String tag, @NotNull String msg, @Nullable Throwable e);
}
