/*
 * Exposes seek bar progress and max and receives range changes. The tracking check and the start
 * and release hooks are optional.
 */
package app.ui.host;

public interface SeekBarController {
    int getProgress();

    int getMax();

    default boolean isTracking() {
        return false;
    }

    void onRangeChanged(int current, int max);

    default void onStart() {}

    default void onRelease() {}
}
