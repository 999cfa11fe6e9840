/*
 * Lifecycle callback that also reports whether its feature is enabled.
 */
package app.feature;

import app.lifecycle.BaseLifecycleCallback;

public interface RaldeLio extends BaseLifecycleCallback {
    boolean isFeatureEnabled();
}
