/*
 * Empty interface with no methods; a type implementing it gains only the tag.
 */
package app.marker2;

public interface ExposableMarker {
}
