/*
 * Turns a post's key string and value into ActionLiveData's log text.
 */
package app.action2;

public interface ActionNamer<T> {
    String describe(String actionKey, T value);
}
