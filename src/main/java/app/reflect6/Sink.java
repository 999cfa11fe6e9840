/*
 * Declares a message consumer that can also describe itself.
 */
package app.reflect6;

/**
 * 输入
 */
@Deprecated
public interface Sink<T> {

    void accept(T msg);

    String describe();
}
