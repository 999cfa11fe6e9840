/*
 * Stateless success handler for streams whose values are not needed; one shared instance serves
 * all callers.
 */
package app.bramevio;

public final class NoopResponseConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NoopResponseConsumer instance = new NoopResponseConsumer();

    @Override
    public final void accept(Object response) {
        // The response is ignored
    }

}
