/*
 * Renders one pipe-separated, newline-terminated text line per trace event from the thread name
 * and id, a timestamp, the pid and a payload object.
 */
package app.trace.zstd;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TraceLineFormatter {
    @NotNull
    public static final TraceLineFormatter instance = new TraceLineFormatter();

    @NotNull
    public static final Gson gson = new Gson();

    @NotNull
    public final Gson getGson() {
        return gson;
    }

    @NotNull
    public final String formatTraceLine(int pid,
                                        @NotNull String threadName, @NotNull Number threadId,
                                        long timestamp, @NotNull Object obj, @NotNull String type) {
        Intrinsics.checkNotNullParameter(threadName, "threadName");
        Intrinsics.checkNotNullParameter(threadId, "threadId");
        Intrinsics.checkNotNullParameter(obj, "obj");
        Intrinsics.checkNotNullParameter(type, "type");

        // Only b/B and e/E are recognised; any other type still yields a begin-style line, with
        // 999999 in the pid slot and the unknown type as the payload.
        switch (type) {
            case "b":
            case "B":
                // The timestamp is multiplied by 1000 and incremented, so 42 becomes 42001, giving
                // e.g. main|7|1|42001|B|1234|payload with obj written via toString; end lines drop
                // the pid and payload.
                return threadName + "|" + threadId + "|1|" + (timestamp * 1000L + 1L) + "|B|" + pid + "|" + obj + "\n";

            case "e":
            case "E":
                return threadName + "|" + threadId + "|1|" + (timestamp * 1000L + 1L) + "|E\n";

            default:
                return threadName + "|" + threadId + "|1|" + (timestamp * 1000L + 1L) + "|B|999999|error type: " + type + "\n";
        }
    }
}
