/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package app.widget;

public interface Widget { }
