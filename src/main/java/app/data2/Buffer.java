/*
 * Declares an empty interface that implementers may use purely as a type tag.
 */
package app.data2;

public interface Buffer {
}
