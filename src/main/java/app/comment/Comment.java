/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.comment;

public final class Comment { }
