/*
 * Supplies a value of type T on each get call, taking no arguments.
 */
package functional;

public interface ValueSupplier<T> {
    T get();
}
