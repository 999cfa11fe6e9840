/*
 * Each check returns its argument when it passes, so calls can wrap a value inline.
 */
package checks;

/**
 * Argument checks that throw with the given message.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            // Null throws NullPointerException, unlike the empty checks below.
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        // Uses a fixed default message.
        return checkNotEmpty(value, "empty string");
    }

    public static String checkNotEmpty(String value, String message) {
        // Null counts as empty: both throw IllegalArgumentException with the message.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static byte[] checkNotEmpty(byte[] value, String message) {
        if (value == null || value.length == 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
