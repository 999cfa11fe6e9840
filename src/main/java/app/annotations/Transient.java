/*
 * Declares an empty marker annotation; with no target set, it applies to most declarations.
 */
package app.annotations;

public @interface Transient {
}
