/*
 * Defines a single-method completion callback, also usable as a lambda target.
 */
package app.completion;

public interface Completion {
    void onComplete();
}
