/*
 * Declares an empty interface that implementing types take on purely as a marker.
 */
package app.observe;

public interface Observer2 {
}
