/*
 * Declares a member-less marker annotation, kept in class files but not at runtime.
 */
package app.annotations;

public @interface Sticky {
}
