/*
 * Receives stat events carrying an int value; the default body ignores every event.
 */
package app.bridge6;

public interface StatEventListener {

    default void onStatEvent(String channel, String action, String type, int value, String message) {
    }
}
