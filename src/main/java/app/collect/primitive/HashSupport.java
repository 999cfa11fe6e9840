package app.collect.primitive;

import java.util.Locale;

/**
 * Sizing and hashing shared by the open-addressing primitive maps and sets: buffers are powers of
 * two, expanded by doubling once the load factor is reached.
 */
public final class HashSupport {
    public static final HashSupport INSTANCE = new HashSupport();

    private static final int MIN_HASH_ARRAY_LENGTH = 4;
    private static final int MAX_HASH_ARRAY_LENGTH = 1 << 30;

    private HashSupport() {
    }

    /** Mixes the key's bits with the golden-ratio constant. */
    public int hash(long key) {
        long h = key * 0x9e3779b97f4a7c15L;
        return (int) (h ^ (h >>> 32));
    }

    /** The smallest power-of-two buffer that holds expectedElements below the load factor. */
    public int capacityFor(int expectedElements, double loadFactor) {
        long length = (long) Math.ceil(expectedElements / loadFactor);
        if (length == expectedElements) {
            length++;
        }
        length = Math.max(MIN_HASH_ARRAY_LENGTH, Long.highestOneBit(length - 1) << 1);
        if (length > MAX_HASH_ARRAY_LENGTH) {
            throw new RuntimeException(String.format(Locale.ROOT,
                    "Maximum array size exceeded for this load factor (elements: %d, load factor: %f)",
                    expectedElements, loadFactor));
        }
        return (int) length;
    }

    /** The next buffer size when a buffer of arraySize is full. */
    public int nextCapacity(int arraySize, int elements, double loadFactor) {
        if (arraySize == MAX_HASH_ARRAY_LENGTH) {
            throw new RuntimeException(String.format(Locale.ROOT,
                    "Maximum array size exceeded for this load factor (elements: %d, load factor: %f)",
                    elements, loadFactor));
        }
        return arraySize << 1;
    }

    /** How many elements a buffer of arraySize takes before it is expanded. */
    public int threshold(int arraySize, double loadFactor) {
        return Math.min(arraySize - 1, (int) Math.ceil(arraySize * loadFactor));
    }
}
