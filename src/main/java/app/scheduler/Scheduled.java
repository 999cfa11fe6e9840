/*
 * Declares one trigger operation, which takes no arguments and returns nothing.
 */
package app.scheduler;

public interface Scheduled { void trigger(); }
