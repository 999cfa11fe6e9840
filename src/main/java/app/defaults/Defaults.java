/*
 * Holds a shared instance built at class initialization; the implicit constructor still permits
 * others.
 */
package app.defaults;

public final class Defaults {
    public static final Defaults SHARED = new Defaults();
}
