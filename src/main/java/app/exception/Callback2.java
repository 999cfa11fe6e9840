/*
 * Takes a single action with no arguments and no result.
 */
package app.exception;

public interface Callback2 {
    void execute();
}
