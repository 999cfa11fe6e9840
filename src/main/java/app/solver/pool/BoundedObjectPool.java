/*
 * Fixed-capacity pool kept as a stack in an array, where size counts filled slots from index 0.
 * acquire pops the top and release pushes when there is room. Nothing is synchronized or checked
 * for duplicates, and a released null comes back from acquire just like an empty pool.
 */
package app.solver.pool;

public class BoundedObjectPool<T> implements ObjectPool<T> {
    public final Object[] pool;
    public int size;

    /**
     * Creates a new array-based pool
     *
     * @param maxPoolSize size container where the objects will be saved
     */
    public BoundedObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }

        this.pool = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) this.pool[lastPooledIndex];
            // The slot is cleared so the pool keeps no reference to an object it has handed out.
            this.pool[lastPooledIndex] = null;
            size--;
            return instance;
        } else {
            return null;
        }
    }

    @Override
    public boolean release(T element) {
        if (size < this.pool.length) {
            this.pool[this.size] = element;
            size++;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void releaseAll(T[] elements, int count) {
        // count is clamped to the array length; a count of 0 or less adds nothing, and elements
        // past capacity are skipped silently.
        if (count > elements.length) {
            count = elements.length;
        }

        for (int i = 0; i < count; i++) {
            T instance = elements[i];
            if (size < this.pool.length) {
                this.pool[this.size] = instance;
                size++;
            }
        }
    }

}
