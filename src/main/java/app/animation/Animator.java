/*
 * Declares one animate operation, which takes no arguments and returns nothing.
 */
package app.animation;

public interface Animator { void animate(); }
