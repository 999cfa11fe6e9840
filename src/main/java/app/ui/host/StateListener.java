/*
 * Notified of a boolean state change or of a reset.
 */
package app.ui.host;

public interface StateListener {
    void onStateChanged(boolean value);

    void onReset();
}
