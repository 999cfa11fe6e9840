/*
 * Single callback invoked with a boolean toggle value.
 */
package app.ui.host;

public interface ToggleListener {
    void onToggled(boolean value);
}
