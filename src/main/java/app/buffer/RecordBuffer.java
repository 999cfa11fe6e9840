/*
 * Keeps values and int offsets in two parallel arrays of one fixed capacity, with count as the
 * filled size; nothing here advances count.
 */
package app.buffer;

public class RecordBuffer<E> {
    public Object[] values;
    public int[] offsets;
    public int count;

    public int size() {
        return count;
    }

    /**
     * Indexes are checked only against capacity, so a slot at or past count returns null or 0.
     */
    public int offsetAt(int index) {
        return offsets[index];
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        return (E) values[index];
    }

    public RecordBuffer(int capacity) {
        values = new Object[capacity];
        offsets = new int[capacity];
        count = 0;
    }
}
