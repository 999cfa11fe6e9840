package app.bundle.cleanup;

import java.util.Comparator;

/**
 * Orders records from the highest version code down, so the first is the latest.
 */
public final class LocalBundleEntryComparator<T extends LocalBundleEntry> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Integer.compare(b.getVersionCode(), a.getVersionCode());
    }
}
