/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package app.profile;

public interface ProfileHandler { }
