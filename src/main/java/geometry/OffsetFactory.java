package geometry;

/**
 * Builds the packed long of an Offset from its x and y.
 */
public final class OffsetFactory {
    private OffsetFactory() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
