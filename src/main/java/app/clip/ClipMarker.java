/*
 * Declares an interface with no methods for classes to implement as a tag.
 */
package app.clip;

public interface ClipMarker {
}
