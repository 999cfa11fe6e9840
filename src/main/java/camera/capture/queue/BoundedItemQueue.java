/*
 * Fixed-capacity FIFO queue under one lock: push adds at the head, pop takes the oldest item from
 * the tail, and a full queue drops its oldest item and reports it to an optional listener.
 */
package camera.capture.queue;

import java.util.ArrayDeque;

public class BoundedItemQueue<T> implements ItemQueue<T> {
    public final int capacity;
    public final ItemQueue.EvictionListener<T> evictionListener;
    public final ArrayDeque<T> items;
    public final Object lock = new Object();

    public BoundedItemQueue(int capacity) {
        this(capacity, null);
    }

    public BoundedItemQueue(int capacity, ItemQueue.EvictionListener<T> evictionListener) {
        this.capacity = capacity;
        items = new ArrayDeque<>(capacity);
        this.evictionListener = evictionListener;
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    @Override
    public void push(@androidx.annotation.NonNull T item) {
        T evictedItem = null;
        synchronized (lock) {
            if (items.size() >= capacity) {
                // pop re-enters the same monitor; with capacity 3 and three items, the oldest
                // leaves before the fourth enters.
                evictedItem = pop();
            }
            items.addFirst(item);
        }

        // The listener runs after the lock is released.
        if (evictionListener != null && evictedItem != null) {
            evictionListener.onEvicted(evictedItem);
        }
    }

    @Override
    @androidx.annotation.NonNull
    public T pop() {
        synchronized (lock) {
            // Throws NoSuchElementException when the queue is empty.
            return items.removeLast();
        }
    }

    @Override
    public boolean isEmpty() {
        synchronized (lock) {
            return items.isEmpty();
        }
    }
}
