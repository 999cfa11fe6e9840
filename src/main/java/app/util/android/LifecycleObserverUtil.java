/*
 * Adds or removes a lifecycle observer on an owner that is held through a weak reference.
 */
package app.util.android;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public class LifecycleObserverUtil {
    public static void bindObserver(LifecycleObserver lifecycleObserver, WeakReference<LifecycleOwner> weakReference) {
        // If the owner has already been collected, the call does nothing; a null reference itself
        // would throw.
        LifecycleOwner lifecycleOwner = weakReference.get();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public static void unbindObserver(LifecycleObserver lifecycleObserver, WeakReference<LifecycleOwner> weakReference) {
        // Same rule as bindObserver: a collected owner makes this a no-op.
        LifecycleOwner lifecycleOwner = weakReference.get();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }
}
