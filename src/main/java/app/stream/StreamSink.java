/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package app.stream;

public interface StreamSink { }
