package emotion.log;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import annotations.n_2;

import zi2.l0_2;

public final class MonitorLogger {
    public static final MonitorLogger INSTANCE = new MonitorLogger();

    /**
     * Mutable global sink. Replacing it redirects every call below, and setting it to null
     * silences them all.
     */
    public static LogSink delegate;

    static {
        // Touches LogSink.COMPANION before DEFAULT_SINK is read.
        Objects.requireNonNull(LogSink.COMPANION);
        delegate = LogSink.Companion.DEFAULT_SINK;
    }

    @n_2
    public static final void logTag(@NotNull String tag) {
        l0_2.p(tag, "tag");
        // Read once into a local, so a concurrent reset to null cannot slip in between the check
        // and the call.
        LogSink sink = delegate;
        if (sink != null) {
            // A tag-only event goes out through logMessage with an empty message.
            sink.logMessage(tag, "");
        }
    }

    @n_2
    public static final void log(@NotNull String tag, @NotNull String message) {
        l0_2.p(tag, "tag");
        l0_2.p(message, "message");
        LogSink sink = delegate;
        if (sink != null) {
            sink.log(tag, message);
        }
    }

    @n_2
    public static final void logWithParams(@NotNull String tag, @NotNull Map<String, ? extends Object> params) {
        l0_2.p(tag, "tag");
        l0_2.p(params, "params");
        LogSink sink = delegate;
        if (sink != null) {
            sink.logParams(tag, params);
        }
    }
}
