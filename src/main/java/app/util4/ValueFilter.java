/*
 * Predicate that tests a value of type T and returns a boolean.
 */
package app.util4;

public interface ValueFilter<T> {
    boolean test(T value);
}
