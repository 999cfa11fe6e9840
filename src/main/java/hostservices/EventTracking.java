/*
 * Two logging calls, each taking an event name and a string payload.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;

public interface EventTracking {
    void logEvent(@NotNull String str, @NotNull String str2);

    void logEventDetail(@NotNull String str, @NotNull String str2);
}
