/*
 * Declares a single no-argument callback, onEvent, for signalling an event.
 */
package app.nestedscroll;

public interface ScrollCallback {
    void onEvent();
}
