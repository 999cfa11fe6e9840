/*
 * Single-method callback that receives a value of type T.
 */
package app.config5;

public interface Listener<T> {
   void accept(T value);
}
