/*
 * Contract for recording an event as a key plus string or map parameters and a flag. The nested
 * helpers supply values for omitted arguments.
 */
package app.config9;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public interface EventSink {
    void logEvent(@NotNull String key, @NotNull String params, boolean flag);

    void logEventMap(@NotNull String key, @NotNull Map<String, ? extends Object> params, boolean flag);

    public final class EventSinkDefaults {
        /**
         * Mask bit 4 marks flag as omitted, and it then becomes true before logEvent is called;
         * any other mask keeps the passed flag.
         */
        public static void logEventDefault(EventSink eventSink, String key, String params, boolean flag, int mask, Object obj) {
            if ((mask & 4) != 0) {
                flag = true;
            }
            eventSink.logEvent(key, params, flag);
        }

        /**
         * Only checks key and params for null; nothing is recorded.
         */
        public static void logEventMap(@NotNull EventSink eventSink, @NotNull String key, @NotNull Map<String, ? extends Object> params, boolean flag) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(params, "params");
        }
    }
}
