package util;

/**
 * Null-safe array helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** The first element, or null when the array is empty. */
    public static <T> T firstOrNull(T[] array) {
        return isEmpty(array) ? null : array[0];
    }
}
