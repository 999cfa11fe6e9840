/*
 * Declares getText, which takes no arguments and returns a String.
 */
package app.text;

public interface TextProvider { String getText(); }
