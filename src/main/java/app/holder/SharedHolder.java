/*
 * Holds one shared instance, created at class initialization, in a public static field.
 */
package app.holder;

public final class SharedHolder {
    public static final SharedHolder instance = new SharedHolder();
}
