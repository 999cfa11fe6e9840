/*
 * Final class that exposes one shared instance through the static INSTANCE field.
 */
package app.store;

public final class Stores { public static final Stores INSTANCE = new Stores(); }
