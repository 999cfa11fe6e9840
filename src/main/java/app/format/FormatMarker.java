/*
 * Declares a method-free interface that serves purely as a type for implementers.
 */
package app.format;

public interface FormatMarker {
}
