/*
 * Defines a callback type whose one method takes no arguments and returns nothing.
 */
package app.callback6;

public interface Completion {

    void onComplete();
}
