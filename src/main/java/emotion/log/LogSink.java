/*
 * Defines the output MonitorLogger writes to: a message, a tag with a map of parameters, and a raw
 * log line. DEFAULT_SINK funnels every path to one place: logMessage forwards to log, which writes
 * a verbose tagged line through Logger2, and logParams turns the map into a JSON string before
 * calling logMessage.
 */
package emotion.log;

import app.exception.JsonBuilder;

import app.log2.Logger2;

import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface LogSink {

    Companion COMPANION = Companion.INSTANCE;

    void logMessage(@NotNull String tag, @NotNull String message);

    void logParams(@NotNull String tag, @NotNull Map<String, ? extends Object> params);

    void log(@NotNull String tag, @NotNull String message);

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        @NotNull
        public static final LogSink DEFAULT_SINK = new LogSink() {

            @Override
            public void logMessage(@NotNull String tag, @NotNull String message) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(message, "message");
                // Goes through this sink's own log, so both paths end in the same verbose output.
                log(tag, message);
            }

            @Override
            public void log(@NotNull String tag, @NotNull String message) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(message, "message");
                Logger2.verboseTagged(tag, message);
            }

            @Override
            public void logParams(@NotNull String tag, @NotNull Map<String, ? extends Object> params) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(params, "params");
                JsonBuilder builder = JsonBuilder.create();
                for (Map.Entry<String, ? extends Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Each value is converted with toString() and added with putString, so
                    // non-string values lose their type; a null value throws NullPointerException
                    // here.
                    builder.putString(key, value.toString());
                }
                String message = builder.toString();
                Intrinsics.checkNotNullExpressionValue(message, "builder.toString()");
                logMessage(tag, message);
            }
        };
    }
}
