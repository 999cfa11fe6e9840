package app.util4;

/**
 * @param <A> Type of the first argument
 * @param <RT> Type of the return value
 */
public interface Mapper<A, RT> {
    /**
     * @param value Input
     * @return Output from the mapping function.
     */
    RT apply(A value);
}
