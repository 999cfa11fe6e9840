package app.util4;

/**
 * @param <T> The value type.
 */
public interface ValueConsumer<T> {
    /**
     * Returns nothing, so any effect of a value stays inside the implementation.
     */
    void accept(T value);
}
