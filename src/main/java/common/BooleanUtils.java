package common;

/**
 * Reads a Boolean that may be null: null counts as false.
 */
public final class BooleanUtils {
    private BooleanUtils() {
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static boolean toBoolean(Boolean value) {
        return value != null && value;
    }
}
