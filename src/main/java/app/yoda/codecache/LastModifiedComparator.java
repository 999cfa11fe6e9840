/*
 * Orders items, cast to File, by ascending last-modified time, so older files sort first; non-File
 * items throw ClassCastException.
 */
package app.yoda.codecache;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((File) t).lastModified(), ((File) t2).lastModified());
    }
}
