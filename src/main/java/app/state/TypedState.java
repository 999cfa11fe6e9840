/*
 * Declares one method that returns an int type code to callers.
 */
package app.state;

public interface TypedState {
    int getType();
}
