/*
 * Defines a one-method callback, so a lambda or method reference can implement it.
 */
package app.cancel;

public interface Cancellable {
    void cancel();
}
