/*
 * Single-method listener that receives one event of type T.
 */
package app.eventbus;

@kotlin.Metadata
public interface EventCallback<T> {
    void onEvent(T event);
}
