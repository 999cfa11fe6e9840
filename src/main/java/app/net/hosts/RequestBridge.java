/*
 * Contract for giving route configuration, fetching a route result for a key, reporting a start
 * and end time with extra text, and saying whether it is enabled.
 */
package app.net.hosts;

import call.ResultCall;
import hostroute.ConfigSource;
import hostroute.RouteResult;

public interface RequestBridge {

    ConfigSource getConfig();

    ResultCall<RouteResult> fetchRoute(@androidx.annotation.NonNull String key);

    void report(@androidx.annotation.NonNull ConfigSource configSource, long startTime, long endTime, String extra);

    boolean isEnabled();
}
