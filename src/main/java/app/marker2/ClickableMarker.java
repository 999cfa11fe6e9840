/*
 * Declares no members; implementing it only tags a type.
 */
package app.marker2;

public interface ClickableMarker {
}
