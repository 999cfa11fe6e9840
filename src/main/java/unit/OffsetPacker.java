package unit;

/**
 * Builds the packed long of an IntOffset from its x and y.
 */
public final class OffsetPacker {
    private OffsetPacker() {
    }

    public static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
