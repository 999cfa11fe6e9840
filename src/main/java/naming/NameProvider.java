/*
 * Single-method interface for anything that supplies a String name.
 */
package naming;

public interface NameProvider{String getName();}
