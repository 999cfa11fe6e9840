/*
 * Declares one dispose operation, which takes no arguments and returns nothing.
 */
package app.disposable;

public interface Disposable { void dispose(); }
