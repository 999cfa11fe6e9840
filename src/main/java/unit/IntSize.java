package unit;

/**
 * A whole-pixel size held as one long: the width in the high 32 bits, the height in the low 32
 * bits. An IntSize object boxes the long where an Object is needed.
 */
public final class IntSize {
    public static final Companion Companion = new Companion();

    private final long packedValue;

    public IntSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public long getPackedValue() {
        return packedValue;
    }

    public static IntSize box(long packedValue) {
        return new IntSize(packedValue);
    }

    public static int getWidth(long packedValue) {
        return (int) (packedValue >> 32);
    }

    public static int getHeight(long packedValue) {
        return (int) packedValue;
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntSize && ((IntSize) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return getWidth(packedValue) + " x " + getHeight(packedValue);
    }

    public static final class Companion {
        /** Width and height 0. */
        public long getZero() {
            return IntSizePacker.pack(0, 0);
        }
    }
}
