/*
 * Holds one static mutable string that starts out null.
 */
package app.exception;

public class StringHolder {
    public static String sharedString = null;
}
