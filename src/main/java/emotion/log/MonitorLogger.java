/*
 * Static entry point for monitor logging that forwards each call to the replaceable LogSink held
 * in delegate, which starts as LogSink's DEFAULT_SINK.
 */
package emotion.log;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorLogger {
    public static final MonitorLogger INSTANCE = new MonitorLogger();

    /**
     * Public and mutable: assigning another sink redirects all logging, and assigning null makes
     * every method a no-op.
     */
    public static LogSink delegate;

    static {
        Objects.requireNonNull(LogSink.COMPANION);
        delegate = LogSink.Companion.DEFAULT_SINK;
    }

    @JvmStatic
    public static final void logTag(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Reading delegate into a local once means a concurrent reassignment cannot slip a null in
        // between the check and the call.
        LogSink sink = delegate;
        if (sink != null) {
            sink.logMessage(tag, "");
        }
    }

    @JvmStatic
    public static final void log(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        LogSink sink = delegate;
        if (sink != null) {
            sink.log(tag, message);
        }
    }

    @JvmStatic
    public static final void logWithParams(@NotNull String tag, @NotNull Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(params, "params");
        LogSink sink = delegate;
        if (sink != null) {
            sink.logParams(tag, params);
        }
    }
}
