/*
 * Empty interface with no methods, usable only as a type tag.
 */
package contracts;

public interface Aspect{}
