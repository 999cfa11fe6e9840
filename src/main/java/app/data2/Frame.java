/*
 * Declares a member-less interface that implementing classes take on as a type marker.
 */
package app.data2;

public interface Frame {
}
