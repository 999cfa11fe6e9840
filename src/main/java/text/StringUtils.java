/*
 * Helpers that treat a null string as empty: it counts as empty, maps to the empty string, and
 * compares equal only to another null, never to "".
 */
package text;

import android.text.TextUtils;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public static String nullToEmpty(String s) {
        return emptyIfNull(s);
    }

    /**
     * This only swaps null for the empty string; any other content passes through unchanged.
     */
    public static String sanitize(String s) {
        return emptyIfNull(s);
    }

    public static boolean isSame(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** The decimal number in the string, or 0 when it is not one. */
    public static int toInt(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Trimming lets " 42 " parse as 42; a value beyond the int range also falls back to 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
