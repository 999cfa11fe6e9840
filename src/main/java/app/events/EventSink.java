/*
 * Callback contract for tagged events, plus plain start and reset notices and a tagged update
 * notice.
 */
package app.events;

public interface EventSink {
    void onEvent(String tag);
    void onReset();

    void onStart();

    void onUpdate(String tag);
}
