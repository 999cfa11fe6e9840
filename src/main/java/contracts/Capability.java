/*
 * A member-free interface; implementing it only adds a type, no behaviour.
 */
package contracts;

public interface Capability{}
