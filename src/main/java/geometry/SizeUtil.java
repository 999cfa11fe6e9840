package geometry;

/**
 * Builds the packed long of a Size2 from its width and height.
 */
public final class SizeUtil {
    private SizeUtil() {
    }

    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
