/*
 * Final class that exposes one shared instance through the static INSTANCE field.
 */
package app.http;

public final class HttpDefaults { public static final HttpDefaults INSTANCE = new HttpDefaults(); }
