/*
 * Callback that takes one int and returns nothing.
 */
package app.callback2;

public interface IntAction {
    void accept(int i);
}
