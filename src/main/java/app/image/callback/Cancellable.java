/*
 * Contract for an operation that can be cancelled; cancel returns a boolean result.
 */
package app.image.callback;

public interface Cancellable {
    boolean cancel();
}
