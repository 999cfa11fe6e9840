package camera.capture.queue;

/**
 * Queue contract; EvictionListener receives items that a bounded implementation pushes out.
 */
public interface ItemQueue<T> {
    int getCapacity();

    void push(@g0.a_2 T item);

    @g0.a_2
    T pop();

    boolean isEmpty();

    interface EvictionListener<T> {
        void onEvicted(@g0.a_2 T item);
    }
}
