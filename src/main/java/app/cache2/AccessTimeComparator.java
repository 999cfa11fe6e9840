/*
 * Orders map entries whose values are CacheEntry objects by ascending lastAccessTime, so older
 * accesses sort first; any other element type fails with ClassCastException.
 */
package app.cache2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

public final class AccessTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Map.Entry entry = (Map.Entry) first;
        Map.Entry entry2 = (Map.Entry) second;
        return ComparisonsKt.compareValues(((CacheEntry) entry.getValue()).lastAccessTime, ((CacheEntry) entry2.getValue()).lastAccessTime);
    }
}
