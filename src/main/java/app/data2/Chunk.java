/*
 * Declares an empty interface that works only as a type marker for implementers.
 */
package app.data2;

public interface Chunk {
}
