package provider;

import app.function.ValueProvider;

/**
 * Wraps a ValueProvider so that its value is computed once, on the first get(), and the same
 * value is handed out on every later call.
 */
public final class LazyValue<T> implements ValueProvider<T> {

    private final ValueProvider<T> delegate;

    private volatile boolean initialized;

    private T value;

    private LazyValue(ValueProvider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> ValueProvider<T> of(ValueProvider<T> delegate) {
        return new LazyValue<>(delegate);
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
