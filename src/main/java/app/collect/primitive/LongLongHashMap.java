package app.collect.primitive;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * A hash map from 64-bit primitive longs to other 64-bit primitive longs.
 *
 * @constructor Creates a [LongLongHashMap] with the expected maximum amount of entries it will hold,
 *              that infers the internal buffers, storage and thresholds.
 * @property size The number of elements currently stored in the map.
 */
public final class LongLongHashMap {

    /**
     * The zero key is counted through hasZeroKey, not size, because 0 in keys marks an empty slot.
     */
    public final int getSize() {
        return size + (hasZeroKey ? 1 : 0);
    }

    public double loadFactor = 0.75;
    public int mask;
    public int threshold;
    public boolean hasZeroKey;
    /**
     * Length is capacity + 1. Index mask + 1 lies outside the hashed range and holds the zero
     * key's value.
     */
    public long[] keys = new long[0];
    public long[] values = new long[0];
    public int size;

    public LongLongHashMap() {
        this(4);
    }

    public LongLongHashMap(int expectedMaxSize) {
        long[] initialKeys = this.keys;
        long[] initialValues = this.values;
        // threshold is still 0 at this point, so any positive expectedMaxSize allocates. The
        // default constructor asks for 4.
        if (expectedMaxSize > this.threshold) {
            int size = HashSupport.INSTANCE.capacityFor(expectedMaxSize, this.loadFactor);
            this.allocate(size);
            // Always 0 during construction, so this rehash never runs here.
            if (this.getSize() != 0) {
                this.rehash(initialKeys, initialValues);
            }
        }

    }

    /**
     * Receives a key and its value from the map.
     */
    @kotlin.Metadata
    public interface LongLongConsumer {

        void accept(long key, long value);
    }

    public final int hash(long key) {
        return HashSupport.INSTANCE.hash(key);
    }

    public final void rehash(long[] prevKeys, long[] prevValues) {
        long[] keys = this.keys;
        long[] values = this.values;
        int mask = this.mask;
        int index = prevKeys.length - 1;
        // The extra last slot carries the zero key's value and is copied as-is rather than
        // rehashed.
        keys[keys.length - 1] = prevKeys[index];
        values[values.length - 1] = prevValues[index];

        while (--index >= 0) {
            long prevKey = prevKeys[index];
            if (prevKey != 0L) {
                int h = this.hash(prevKey);

                // Linear probing that wraps with the mask. It needs at least one empty slot,
                // otherwise the loop never ends. h & mask reaches every slot only when the length
                // is a power of two.
                while (keys[h &= mask] != 0L) {
                    ++h;
                }

                keys[h] = prevKey;
                values[h] = prevValues[index];
            }
        }

    }

    // allocate buffers for rehashing (+1 because length==mask+1)
    public final void allocate(int length) {
        long[] prevKeys = this.keys;
        long[] prevValues = this.values;

        try {
            int capacity = length + 1;
            this.keys = new long[capacity];
            this.values = new long[capacity];
        } catch (OutOfMemoryError error) {
            this.keys = prevKeys;
            this.values = prevValues;
            Object[] args = new Object[2];
            // mask + 1 is the current hashed capacity, which the message reports as the starting
            // size.
            args[0] = mask + 1;
            args[1] = length;
            String message = String.format(Locale.ROOT, "Not enough memory to allocate buffers for rehashing: %,d -> %,d", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
            throw new RuntimeException(message, error);
        }

        // Threshold and mask change only after both arrays are allocated, so a failed allocation
        // leaves the previous arrays and limits in place.
        this.threshold = HashSupport.INSTANCE.threshold(length, this.loadFactor);
        this.mask = length - 1;
    }
}
