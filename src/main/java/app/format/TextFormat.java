/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.format;

public final class TextFormat { }
