/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package app.event;

public interface EventListener { }
