/*
 * One-method callback for clearing a piece of state; the implementations here null out a holder's
 * current field.
 */
package app.upgrade2;

public interface ResetAction {
    void clear();
}
