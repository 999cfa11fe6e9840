/*
 * Sorts ResourceLoadInfo items by loadTime, ascending, through Kotlin's compareValues; a null time
 * would sort first.
 */
package app.session3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LoadTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ResourceLoadInfo) t).loadTime, ((ResourceLoadInfo) t2).loadTime);
    }
}
