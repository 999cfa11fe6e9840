/*
 * An empty interface with no methods; implementing it only tags a type.
 */
package app.exception;

public interface Marker {
}
