package app.collect.primitive;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A hash set for 64-bit primitive longs that implements zero internal keys to indicate an empty
 * bucket.
 *
 * ## Features
 * - **Open addressing:** The set uses open addressing and linear probing to avoid node indirection.
 * - **Fixed load factor:** The maximum load factor is fixed to 0.75.
 *
 * @property size The number of elements currently stored in the set.
 *
 * @constructor Creates a [LongHashSet] with the expected maximum amount of entries it will hold,
 *              that infers the internal buffers, storage and thresholds.
 */
public final class LongHashSet {

    public final int getSize() {
        return this.size + (this.hasZeroKey ? 1 : 0);
    }

    public int threshold;
    public boolean hasZeroKey;
    public int mask;
    public long[] keys = new long[0];
    public int size;
    public final double loadFactor = 0.75;

    public LongHashSet() {
        // Sets bit 0 of defaultsMask, so the expected size becomes 4 and the 0 is ignored.
        this(0, 1, (DefaultConstructorMarker) null);
    }

    public LongHashSet(int expectedMaxSize) {
        super();
        // threshold is 0 before this call, so any positive size allocates the table.
        this.ensureCapacity(expectedMaxSize);
    }

    // bit 0 of defaultsMask selects the default expected size of 4
    public LongHashSet(int expectedMaxSize, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 4 : expectedMaxSize);
    }

    /**
     * Checks if the specified [element] belongs to the set.
     *
     * @return *true* if it is part of the set, *false* otherwise.
     */
    public final boolean contains(long element) {
        if (element == 0L) {
            return this.hasZeroKey;
        } else {
            long[] keys = this.keys;
            int mask = this.mask;

            // Probes from the home slot until the key or an empty slot is found. An empty slot
            // safely ends the search because remove shifts later entries back instead of leaving
            // gaps.
            for(int h = this.hash(element) & mask; true; h = h + 1 & mask) {
                long k = keys[h];
                if (k == 0L) {
                    return false;
                }

                if (k == element) {
                    return true;
                }
            }
        }
    }

    public final boolean add(long element) {
        boolean result;
        if (element == 0L) {
            // Zero is only flagged, never stored in keys. Returns true only when it was not
            // already present.
            result = !this.hasZeroKey;
            this.hasZeroKey = true;
            return result;
        } else {
            long[] k = this.keys;
            int m = this.mask;
            int h = this.hash(element) & m;

            long current;
            for(current = k[h]; current != 0L; current = k[h]) {
                if (current == element) {
                    return false;
                }

                ++h;
                h &= m;
            }

            result = true;
            // Grows when the count of nonzero keys reaches threshold, before the new key is added.
            // The key is written into the old array's free slot so the rehash below carries it
            // into the new table.
            if (this.size == this.threshold) {
                long[] prevKeys = this.keys;
                // mask + 1 is the current capacity. getSize() includes the zero key.
                this.allocate(HashSupport.INSTANCE.nextCapacity(this.mask + 1, this.getSize(), this.loadFactor));
                prevKeys[h] = element;
                this.rehash(prevKeys);
            } else {
                k[h] = element;
            }

            // Counts only keys stored in the table, for both the grow and the direct-insert path.
            ++this.size;
            return result;
        }
    }

    public final void ensureCapacity(int expectedMaxSize) {
        if (expectedMaxSize > this.threshold) {
            long[] oldKeys = this.keys;
            int size = HashSupport.INSTANCE.capacityFor(expectedMaxSize, this.loadFactor);
            this.allocate(size);
            if (this.getSize() != 0) {
                this.rehash(oldKeys);
            }
        }

    }

    public final boolean remove(long element) {
        boolean result = false;
        if (element == 0L) {
            // Returns whether zero was present, and clears it either way.
            result = this.hasZeroKey;
            this.hasZeroKey = false;
        } else {
            long[] table = this.keys;
            int mask = this.mask;
            int h = this.hash(element) & mask;

            long k;
            for(k = table[h]; k != 0L; k = table[h]) {
                if (k == element) {
                    // shift following entries back into the freed slot until an empty one is reached
                    long[] keys = this.keys;
                    int currentMask = this.mask;
                    // Backward-shift deletion. Each later entry in the chain moves into the hole
                    // unless its home slot lies between the hole and its own position.
                    while (true) {
                        int distance = 0;
                        int next;
                        long nextKey;
                        do {
                            distance++;
                            next = h + distance & currentMask;
                            nextKey = keys[next];
                            if (nextKey == 0L) {
                                keys[h] = 0L;
                                --this.size;
                                return true;
                            }
                        } while ((next - this.hash(nextKey) & currentMask) < distance);

                        // Example with mask 7 and a hole at 2. Slot 3 holds a key whose home is 3:
                        // (3-3)&7 = 0 < 1, so it stays. Slot 4 holds a key whose home is 2:
                        // (4-2)&7 = 2, which is not below 2, so it moves to slot 2 and slot 4
                        // becomes the new hole.
                        keys[h] = nextKey;
                        h = next;
                    }
                }

                ++h;
                h &= mask;
            }
        }
        return result;
    }

    public final void rehash(long[] prevKeys) {
        long[] keys = this.keys;
        int mask = this.mask;
        // Starts one below the last index, so the extra slot is never rehashed. The set keeps no
        // value for the zero key.
        int index = prevKeys.length - 1;

        while(true) {
            while(--index >= 0) {
                long prevKey = prevKeys[index];
                if (prevKey != 0L) {
                    int h = this.hash(prevKey);

                    while(keys[h &= mask] != 0L) {
                        ++h;
                    }

                    keys[h] = prevKey;
                }
            }

            return;
        }
    }

    public final void allocate(int length) {
        long[] prevKeys = this.keys;

        try {
            int capacity = length + 1;
            this.keys = new long[capacity];
        } catch (OutOfMemoryError error) {
            this.keys = prevKeys;
            Object[] args = new Object[2];
            args[0] = this.getSize();
            args[1] = length;
            String message = String.format(Locale.ROOT, "Not enough memory to allocate buffers for rehashing: %,d -> %,d", Arrays.copyOf(args, 2));
            Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
            throw new RuntimeException(message, error);
        }

        // Set only after allocation succeeds, so a failure keeps the old table and limits.
        this.threshold = HashSupport.INSTANCE.threshold(length, this.loadFactor);
        this.mask = length - 1;
    }

    public final int hash(long key) {
        return HashSupport.INSTANCE.hash(key);
    }
}
