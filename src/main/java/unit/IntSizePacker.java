package unit;

/**
 * Builds the packed long of an IntSize from its width and height.
 */
public final class IntSizePacker {
    private IntSizePacker() {
    }

    public static long pack(int width, int height) {
        return ((long) width << 32) | (height & 0xffffffffL);
    }
}
