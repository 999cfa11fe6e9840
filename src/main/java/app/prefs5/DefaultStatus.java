/*
 * Holds a single int constant, DEFAULT_CODE, whose value is zero.
 */
package app.prefs5;

public final class DefaultStatus {
    public static final int DEFAULT_CODE = 0;
}
