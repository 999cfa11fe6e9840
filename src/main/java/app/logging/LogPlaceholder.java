/*
 * Declares an empty class with no members or behavior.
 */
package app.logging;

public class LogPlaceholder {}
