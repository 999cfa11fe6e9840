/*
 * Static helpers that treat a null collection, map or array as empty and build lists from varargs
 * or arrays.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** The element at the index, or null when the list is null or the index is out of range. */
    public static <T> T get(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // The result is a read-only view over the passed array, so later changes to that array
        // still show through; a null varargs array gives an empty list.
        return items == null ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... items) {
        // Unlike listOf, this copies the items into a new mutable list; a null array gives an
        // empty one.
        ArrayList<T> list = new ArrayList<>();
        if (items != null) {
            Collections.addAll(list, items);
        }
        return list;
    }

    public static <T> ArrayList<T> newList() {
        return new ArrayList<>();
    }

    /**
     * Copies the array into a new mutable ArrayList, so the result does not follow later changes
     * to the array.
     */
    public static <T> List<T> toList(T[] items) {
        return newArrayList(items);
    }
}
