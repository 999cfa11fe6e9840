/*
 * Declares a member-less interface that implementers adopt as a type marker only.
 */
package app.listener;

public interface Listener {
}
