/*
 * Logs a named event with an optional map of string parameters.
 */
package hostservices;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventLogger {
    void logEventWithParams(@NotNull String str, @Nullable Map<String, String> map);
}
