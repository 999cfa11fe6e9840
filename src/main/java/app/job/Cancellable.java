/*
 * Declares a single no-argument cancel method for implementing classes to define.
 */
package app.job;

public interface Cancellable {
    void cancel();
}
