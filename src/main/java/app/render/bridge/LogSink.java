/*
 * Destination for tagged log lines at info, debug and error level; HRLogger forwards to the one in
 * RenderRegistry.
 */
package app.render.bridge;

import org.jetbrains.annotations.NotNull;

public abstract interface LogSink
{
    public abstract void info(@NotNull String tag, @NotNull String content);

    public abstract void debug(@NotNull String tag, @NotNull String content);

    public abstract boolean isEnabled();

    public abstract void error(@NotNull String tag, @NotNull String content);
}
