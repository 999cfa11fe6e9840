/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package app.link;

public interface Link { }
