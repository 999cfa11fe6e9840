/*
 * Fixed-capacity, synchronized stack of reusable objects: release pushes and acquire pops the
 * newest one.
 */
package app.util5;

import pool.ObjectPool;

public class BoundedObjectPool<T> implements ObjectPool<T> {
    public BoundedObjectPool(int poolSize) {
        items = new Object[poolSize];
    }

    @Override
    public synchronized T acquire() {
        // An empty pool yields null.
        if (count == 0)
            return null;
        count--;
        T tmp = (T) items[count];
        // Clearing the slot drops the pool's reference to the object it hands out.
        items[count] = null;
        return tmp;
    }

    @Override
    public synchronized boolean release(T instance) {
        // A full pool rejects the object. With size 2, after releasing a and b, releasing c
        // returns false and the next acquire returns b.
        if (count == items.length)
            return false;
        items[count] = instance;
        count++;
        return true;
    }

    public synchronized void clear() {
        for (int i = 0; i < count; i++) {
            items[i] = null;
        }
        count = 0;
    }
    public int count = 0;
    public final Object[] items;
}
