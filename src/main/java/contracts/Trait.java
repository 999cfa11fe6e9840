/*
 * Interface without members, serving purely as a type to check.
 */
package contracts;

public interface Trait{}
