/*
 * Contract for a fixed-capacity queue of non-null items whose dropped items are reported to an
 * EvictionListener.
 */
package camera.capture.queue;

public interface ItemQueue<T> {
    int getCapacity();

    void push(@androidx.annotation.NonNull T item);

    @androidx.annotation.NonNull
    T pop();

    boolean isEmpty();

    interface EvictionListener<T> {
        void onEvicted(@androidx.annotation.NonNull T item);
    }
}
