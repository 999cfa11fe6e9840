/*
 * Marker interface for objects that can be stored in a Registry by their class.
 */
package app.registry;

public interface Component {

}
