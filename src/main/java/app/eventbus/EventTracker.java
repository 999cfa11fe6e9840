/*
 * Forwards analytics events to EventLogger unless the static enabled flag has been cleared.
 */
package app.eventbus;

import java.util.HashMap;

import tracking.EventLogger;

public class EventTracker {
    public static boolean enabled = true;
    public static void report(String key, HashMap<String, String> params) {
        if (enabled) {
            EventLogger.log(key, params);
        }
    }
}
