/*
 * Declares an empty interface that implementers adopt solely as a type marker.
 */
package app.sink;

public interface Sink {
}
