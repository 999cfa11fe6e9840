/*
 * A mutable reference to a single value, read with get and replaced with set.
 */
package kcmp.tag;

public interface ValueRef<T> {

    T get();

    void set(T t);
}
