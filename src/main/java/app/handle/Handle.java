/*
 * Declares an empty interface that implementers adopt solely as a type marker.
 */
package app.handle;

public interface Handle {
}
