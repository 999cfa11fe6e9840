package app.lifecycle;

/**
 * A plugin of the app: it tells whether it can serve calls in this build and process.
 */
public interface BaseLifecycleCallback {
    default boolean isAvailable() {
        return true;
    }
}
