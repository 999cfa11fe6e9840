package app.net.hosts;

import call.ResultCall;
import hostroute.ConfigSource;
import hostroute.RouteResult;

public interface RequestBridge {

    ConfigSource getConfig();

    ResultCall<RouteResult> fetchRoute(@g0.a_2 String key);

    /**
     * Takes both start and end times rather than a duration; callers decide their unit.
     */
    void report(@g0.a_2 ConfigSource configSource, long startTime, long endTime, String extra);

    boolean isEnabled();
}
