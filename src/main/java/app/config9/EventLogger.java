/*
 * Event sink that writes string events to the shared logger at info level as "key -> params". Map
 * events go to the default logEventMap, which only checks its arguments.
 */
package app.config9;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EventLogger implements EventSink {
    @Override
    public void logEventMap(@NotNull String key, @NotNull Map<String, ? extends Object> params, boolean flag) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(params, "params");
        EventSink.EventSinkDefaults.logEventMap(this, key, params, flag);
    }

    @Override
    public void logEvent(@NotNull String key, @NotNull String params, boolean flag) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(params, "params");
        // The flag is not used here, and the message is logged without a throwable.
        Logger2.LoggerUtils.infoDefault(LoggerHolder.getLogger(), key + " -> " + params, null, 2, null);
    }
}
