/*
 * Task that returns a T when called, with no arguments and no checked exceptions.
 */
package app.function;

public interface CallableTask<T> {
    T call();
}
