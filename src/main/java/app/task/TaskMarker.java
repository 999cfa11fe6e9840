/*
 * Declares a method-free interface that classes can implement as a simple tag.
 */
package app.task;

public interface TaskMarker {
}
