package app.bramevio;

/**
 * Used where a request is sent only for its effect; every value is discarded.
 */
public final class NoopResponseConsumer<T> implements ph2.g_2 {
    public static final NoopResponseConsumer instance = new NoopResponseConsumer();

    @Override
    public final void accept(Object response) {
        // The response is ignored
    }

}
