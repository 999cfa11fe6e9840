/*
 * Final class that exposes one shared instance through the static INSTANCE field.
 */
package app.time;

public final class Clock { public static final Clock INSTANCE = new Clock(); }
