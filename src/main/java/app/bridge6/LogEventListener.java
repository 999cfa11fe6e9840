/*
 * Receives log events by channel, action and type; the default body ignores every event.
 */
package app.bridge6;

public interface LogEventListener {

    default void onLogEvent(String channel, String eventAction, int eventType, String message) {
    }
}
