/*
 * Single-method callback that accepts one value of type T, returning nothing.
 */
package app.kcmp.base;

public interface ValueCallback2<T> {
    void accept(T t);
}
