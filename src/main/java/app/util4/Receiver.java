package app.util4;

/**
 * @param <A> Type of the first argument
 */
public interface Receiver<A> {
    /**
     * @param value Input
     */
    void receive(A value);
}
