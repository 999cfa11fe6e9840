package app.solver.pool;

/**
 * Reusable instance store. An empty pool yields null, and a full pool may refuse a release.
 */
public interface ObjectPool<T> {
    /**
     * Takes an instance from the pool
     *
     * @return the pooled instance, or null if the pool is empty
     */
    T acquire();

    /**
     * Release the object back to the pool
     *
     * @return return true if the element was added false otherwise
     */
    boolean release(T instance);

    /**
     * Releases up to count elements back to the pool
     */
    void releaseAll(T[] elements, int count);
}
