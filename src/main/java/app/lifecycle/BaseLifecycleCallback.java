package app.lifecycle;

/**
 * A plugin of the app: it tells whether it can serve calls in this process.
 */
public interface BaseLifecycleCallback {
    default boolean isAvailable() {
        return true;
    }
}
