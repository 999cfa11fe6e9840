/*
 * Empty interface, usable as a type tag with nothing to implement.
 */
package app.marker;

public interface ConfigMarker {
}
