/*
 * Empty marker interface: classes can implement it without providing any method.
 */
package contracts;

public interface Role{}
