package plugin;

import app.lifecycle.BaseLifecycleCallback;

/**
 * A plugin of the app: it tells whether it can serve calls and may be handed the
 * callback of its host's lifecycle.
 */
public interface Plugin {

    default boolean isAvailable() {
        return true;
    }

    default void setLifecycleCallback(BaseLifecycleCallback callback) {
    }
}
