/*
 * Growable list of primitive longs backed by a long array.
 */
package app.util5;

public class LongArrayList {
 public static LongArrayList create(int initialArraySize) {
  return new LongArrayList(initialArraySize);
 }
    public void add(long n) {
        if (size == mValues.length) {
            // Grows by about 1.8 times and by at least one slot: size 0 gives 1, size 1 gives
            // max(2, 1) = 2, size 10 gives 18.
            long[] outValues = new long[Math.max(size + 1, (int) (size * 1.8))];
            System.arraycopy(mValues, 0, outValues, 0, size);
            mValues = outValues;
        }
        mValues[size++] = n;
    }
    public long get(int index) {
        // Bounds come from size, not array length, so spare slots are rejected. A negative index
        // still fails on the array access.
        if (index >= size) {
            throw new IndexOutOfBoundsException(index + " >= " + size);
        }
        return mValues[index];
    }
    public int getSize() {
        return size;
    }

 public LongArrayList(int initialArraySize) {
  mValues = new long[initialArraySize];
  size = 0;
 }
    public long[] mValues;
    public int size;
}
