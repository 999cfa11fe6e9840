/*
 * Process-wide registry of switches keyed by name; AsyncLogger adds its global switch here on
 * first use.
 */
package app.log;

import java.util.concurrent.ConcurrentHashMap;

public class LogSwitches {
    public static ConcurrentHashMap<String, LogSwitch> switches = new ConcurrentHashMap<>();
}
