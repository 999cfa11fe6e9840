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

    /** The packed Offset of the middle of a packed Size2: half its width, half its height. */
    public static long center(long size) {
        return pack(Size2.getWidth(size) / 2f, Size2.getHeight(size) / 2f);
    }
}
