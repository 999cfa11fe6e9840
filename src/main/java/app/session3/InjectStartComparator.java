/*
 * Orders ResourceInjectInfo items by injectStartTime through Kotlin's compareValues, which sorts a
 * null time before any non-null one.
 */
package app.session3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InjectStartComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ResourceInjectInfo) t).injectStartTime, ((ResourceInjectInfo) t2).injectStartTime);
    }
}
