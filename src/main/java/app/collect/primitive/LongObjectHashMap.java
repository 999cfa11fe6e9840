/*
 * Stores long keys and object values in parallel arrays, using open addressing with linear
 * probing. Zero marks an empty key slot, so the zero key's value sits at the trailing index beyond
 * the probe range. The constructor sizes the table for four entries through allocate. rehash
 * re-places an old table's entries into the arrays allocate just created, so allocate must run
 * first.
 */
package app.collect.primitive;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * A hash map from 64-bit primitive longs to [T] generic object references.
 * A zero key marks an empty slot, so the zero key itself is tracked by a separate flag.
 *
 * @property size The number of elements currently stored in the map.
 */
public final class LongObjectHashMap<T> {
    /**
     * size counts only nonzero keys, which is why the zero key adds one here.
     */
    public final int getSize() {
        return this.size + (this.hasZeroKey ? 1 : 0);
    }

    public double loadFactor = 0.75;
    public int mask;
    public int threshold;
    public boolean hasZeroKey;
    public T[] values;
    public long[] keys = new long[0];
    public int size;

    // 这里，初始化了长度为0的数组。
    public LongObjectHashMap() {
        long[] initialKeys = this.keys;
        this.values = (T[]) (new Object[0]);
        T[] initialValues = this.values;
        int expectedMaxSize = 4;
        // threshold is still 0 at this point, so any positive expected size allocates. The map is
        // still empty, so the rehash branch is skipped.
        if (expectedMaxSize > this.threshold) {
            int size = HashSupport.INSTANCE.capacityFor(expectedMaxSize, this.loadFactor);
            this.allocate(size);
            if (this.getSize() != 0) {
                this.rehash(initialKeys, initialValues);
            }
        }

    }

    // allocate buffers for rehashing (+1 because length==mask+1)
    public final void allocate(int length) {
        long[] prevKeys = this.keys;
        Object[] prevValues = this.values;

        try {
            // One extra slot: probe indices are masked with length - 1, so they never reach index
            // length. That index is left for the zero key's value.
            int capacity = length + 1;
            this.keys = new long[capacity];
            this.values = (T[]) (new Object[capacity]);
        } catch (OutOfMemoryError error) {
            // Putting the previous arrays back leaves the map usable after the error. threshold
            // and mask are updated only after a successful allocation, so they still match the old
            // arrays.
            this.keys = prevKeys;
            this.values = (T[]) prevValues;
            Object[] args = new Object[2];
            args[0] = mask + 1;
            args[1] = length;
            String message = String.format(Locale.ROOT, "Not enough memory to allocate buffers for rehashing: %,d -> %,d", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
            throw new RuntimeException(message, error);
        }

        this.threshold = HashSupport.INSTANCE.threshold(length, this.loadFactor);
        this.mask = length - 1;
    }

    public final int hash(long key) {
        return HashSupport.INSTANCE.hash(key);
    }

    public final void rehash(long[] prevKeys, T[] prevValues) {
        long[] keys = this.keys;
        Object[] values = this.values;
        int mask = this.mask;
        int index = prevKeys.length - 1;
        // The trailing slot lies outside the probe range, so it is copied directly and the loop
        // starts one below it. Example: old arrays of length 5 copy index 4 across, then reinsert
        // indices 3 down to 0.
        keys[keys.length - 1] = prevKeys[index];
        values[values.length - 1] = prevValues[index];
        while (--index >= 0) {
            long prevKey = prevKeys[index];
            if (prevKey != 0L) {
                int h = this.hash(prevKey);
                // h is masked each time it is tested, so probing wraps from mask back to 0. This
                // needs at least one empty slot in the new key array.
                while (keys[h &= mask] != 0L) {
                    ++h;
                }
                keys[h] = prevKey;
                values[h] = prevValues[index];
            }
        }
    }
}
