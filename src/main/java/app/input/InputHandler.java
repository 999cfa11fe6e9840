/*
 * Declares one handle operation, which takes no arguments and returns nothing.
 */
package app.input;

public interface InputHandler { void handle(); }
