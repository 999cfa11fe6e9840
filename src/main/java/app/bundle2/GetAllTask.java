/*
 * Reads every entry from the loader's local store when called, so the query can run as a
 * background callable.
 */
package app.bundle2;

import app.bundle.cleanup.LocalBundleEntry;
import app.bundle.cleanup.LocalStore;

import java.util.List;
import java.util.concurrent.Callable;

public final class GetAllTask<V> implements Callable {
    public final BundleLoader manager;

    @Override
    public List<LocalBundleEntry> call() {
        final LocalStore localStore = this.manager.localStore;
        // Locking the store object keeps this query from interleaving with other code that
        // synchronizes on the same store.
        synchronized (localStore) {
            return localStore.queryAllEntries();
        }
    }

    public GetAllTask(final BundleLoader manager) {
        this.manager = manager;
    }
}
