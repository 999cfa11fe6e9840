/*
 * Final class that exposes one shared instance through the static INSTANCE field.
 */
package app.state;

public final class SharedState { public static final SharedState INSTANCE = new SharedState(); }
