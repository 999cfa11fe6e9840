/*
 * Callback with a no-op onChange default and isEnabled defaulting to true.
 */
package app.util4;

public interface ChangeListener {
    default void onChange(aegon.chrome.base.g_2 charSequence) {}

    default boolean isEnabled() {
        return true;
    }
}
