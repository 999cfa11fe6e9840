/*
 * Forwards click and show reports of page elements to EvmeroLogger. None of the methods reads the
 * activity argument.
 */
package tracking;

import android.app.Activity;

import app.evmero.report.EvmeroLogger;

import java.util.Map;

import json.JsonSerializer;

/** Click and show reports of a page's elements, through the app's event log. */
public final class EventTracker {

    private EventTracker() {
    }

    public static void logClick(Activity activity, String element, Map<String, Object> params) {
        // For clicks, the params map is turned into a JSON string by JsonSerializer before it is
        // logged.
        EvmeroLogger.logClickEvent(element, JsonSerializer.INSTANCE.toJson(params));
    }

    public static void logShow(Activity activity, String element, String params) {
        EvmeroLogger.logShowEvent(element, new java.util.HashMap<>());
    }

    public static void logShowWithParams(Activity activity, String element, Map<String, Object> params) {
        // Here the map goes to the logger as it is, without being turned into JSON.
        EvmeroLogger.logShowEvent(element, params);
    }
}
