/*
 * Declares one operation, perform, which takes no arguments and returns nothing.
 */
package app.action;

public interface Action { void perform(); }
