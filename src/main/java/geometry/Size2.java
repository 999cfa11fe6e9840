package geometry;

/**
 * A size held as one long: the float bits of the width in the high 32 bits and of the height in
 * the low 32 bits. A Size2 object boxes the long where an Object is needed.
 */
public final class Size2 {
    public static final Companion Companion = new Companion();

    private final long packedValue;

    public Size2(long packedValue) {
        this.packedValue = packedValue;
    }

    public long getPackedValue() {
        return packedValue;
    }

    public static Size2 box(long packedValue) {
        return new Size2(packedValue);
    }

    public static float getWidth(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static float getHeight(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    public static int hashCodeOf(long packedValue) {
        return Long.hashCode(packedValue);
    }

    public static String describe(long packedValue) {
        return "Size(" + getWidth(packedValue) + ", " + getHeight(packedValue) + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Size2 && ((Size2) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return hashCodeOf(packedValue);
    }

    @Override
    public String toString() {
        return describe(packedValue);
    }

    public static final class Companion {
        /** Width and height 0. */
        public long getZero() {
            return SizeUtil.pack(0f, 0f);
        }
    }
}
