package com.kwai.imsdk.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection helpers of the IM SDK: a null collection or map counts as empty.
 */
public final class CollectionUtils {

    /** Keeps an element when accept answers true. */
    public interface Filter<T> {
        boolean accept(T element);
    }

    private CollectionUtils() {
    }

    /** Removes, from the list itself, every element the filter does not accept. */
    public static <T> void filterInPlace(List<T> list, Filter<? super T> filter) {
        if (list == null) {
            return;
        }
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            if (!filter.accept(it.next())) {
                it.remove();
            }
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmptyMap(map);
    }

    /** The list itself, or a new empty list for null. */
    public static <T> List<T> emptyIfNull(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** The elements joined with commas, for logs; "null" for a null collection. */
    public static String toText(Collection<?> collection) {
        if (collection == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder();
        for (Object element : collection) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(element);
        }
        return text.toString();
    }
}
