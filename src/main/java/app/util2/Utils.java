/*
 * Final class that exposes one shared instance through the static INSTANCE field.
 */
package app.util2;

public final class Utils { public static final Utils INSTANCE = new Utils(); }
