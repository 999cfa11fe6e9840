/*
 * Supplies a T on demand through get, with no arguments.
 */
package app.function;

public interface ValueProvider<T> {
    T get();
}
