/*
 * Declares one tick callback, which takes no arguments and returns nothing.
 */
package app.timer;

public interface TimerListener { void tick(); }
