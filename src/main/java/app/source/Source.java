/*
 * Declares a member-less interface that implementing classes adopt purely as a type tag.
 */
package app.source;

public interface Source {
}
