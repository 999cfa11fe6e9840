package graphics;

/**
 * A layer's pivot as fractions of its width and height, packed into one long: the x fraction's
 * float bits in the high 32 bits, the y fraction's in the low 32 bits.
 */
public final class TransformOrigin {
    public static final Companion Companion = new Companion();

    private TransformOrigin() {
    }

    public static long pack(float pivotFractionX, float pivotFractionY) {
        return ((long) Float.floatToRawIntBits(pivotFractionX) << 32)
                | (Float.floatToRawIntBits(pivotFractionY) & 0xFFFFFFFFL);
    }

    public static float getPivotFractionX(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float getPivotFractionY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static final class Companion {
        private static final long CENTER = pack(0.5f, 0.5f);

        private Companion() {
        }

        /** The middle of the layer. */
        public long getCenter() {
            return CENTER;
        }

        /** A new layer pivots about its middle. */
        public long getDefault() {
            return CENTER;
        }
    }
}
