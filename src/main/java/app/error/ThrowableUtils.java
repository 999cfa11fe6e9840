/*
 * Returns the Throwable that a ThrowableSource holds; passing a null source throws
 * NullPointerException.
 */
package app.error;

public final class ThrowableUtils {
    public static Throwable unwrap(ThrowableSource s) { return s.getThrowable(); }
}
