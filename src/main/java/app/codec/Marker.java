/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package app.codec;

public interface Marker { }
