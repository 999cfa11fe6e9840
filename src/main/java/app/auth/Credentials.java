/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package app.auth;

public interface Credentials { }
