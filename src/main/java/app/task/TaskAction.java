/*
 * Declares one execute operation, which takes no arguments and returns nothing.
 */
package app.task;

public interface TaskAction { void execute(); }
