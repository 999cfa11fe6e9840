/*
 * Declares a member-less interface that implementers adopt solely as a type marker.
 */
package app.task;

public interface Task {
}
