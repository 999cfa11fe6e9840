package app.listeners;

/**
 * Told when a named state changes to a new value, whether the change was accepted, and why.
 */
public interface StateChangeListener {
    void onStateChanged(String name, int value, boolean accepted, String detail);
}
