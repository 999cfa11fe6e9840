/*
 * An interface declaring no methods, available for classes to implement as a tag.
 */
package app.node;

public interface NodeMarkerD {
}
