/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package app.config;

public interface Settings { }
