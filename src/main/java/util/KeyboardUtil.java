package util;

/**
 * Soft keyboard values: the flags a hide request is made with (0: hide in any case).
 */
public final class KeyboardUtil {
    public static int sHideFlags = 0;

    private KeyboardUtil() {
    }
}
