/*
 * Forwards debug, info and error messages to whatever LogSink RenderRegistry holds at that moment.
 * The sink is read anew on each call, so setting or clearing it takes effect on the next message,
 * and with no sink the message is dropped. Tag and message are null-checked first, so a null
 * argument throws even when no sink is set. LogSink.isEnabled is never consulted here.
 */
package app.render.bridge;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HRLogger
{
    public final void debug(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LogSink sink = RenderRegistry.INSTANCE.getLogSink();
        if (sink == null) {
            return;
        }
        sink.debug(tag, msg);
    }

    public final void error(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LogSink sink = RenderRegistry.INSTANCE.getLogSink();
        if (sink == null) {
            return;
        }
        sink.error(tag, msg);
    }

    public final void info(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LogSink sink = RenderRegistry.INSTANCE.getLogSink();
        if (sink == null) {
            return;
        }
        sink.info(tag, msg);
    }

    @NotNull
    public static final HRLogger INSTANCE = new HRLogger();
}
