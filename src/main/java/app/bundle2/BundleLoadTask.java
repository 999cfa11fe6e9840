/*
 * Looks up a bundle already stored on the device for the given id. It hands that bundle back only
 * when its entity matches the loader's platform type, and otherwise yields null.
 */
package app.bundle2;

import app.bundle.cleanup.BundleEntryMatcher;

import app.unzip.ThreadUtilsKt;

import java.util.concurrent.Callable;

import obvilio.ObviLioInfo;

public final class BundleLoadTask<V> implements Callable {
    public final BundleLoader manager;
    public final String bundleId;

    @Override
    public ObviLioInfo call() {
        final BundleLoader manager = this.manager;
        final String bundleId = this.bundleId;
        ThreadUtilsKt.checkMainThread();
        // Null here means nothing is stored locally for this id, so the task returns null without
        // matching.
        final ObviLioInfo localBundle = manager.findLocalBundle(bundleId);
        if (localBundle != null) {
            if (BundleEntryMatcher.matches(localBundle.getEntity(), manager.platformType)) {
                return localBundle;
            }
            return null;
        }
        else {
            return null;
        }
    }

    public BundleLoadTask(final BundleLoader manager, final String bundleId) {
        this.manager = manager;
        this.bundleId = bundleId;
    }
}
