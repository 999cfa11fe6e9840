package unit;

/**
 * A whole-pixel position held as one long: x in the high 32 bits, y in the low 32 bits. An
 * IntOffset object boxes the long where an Object is needed.
 */
public final class IntOffset {
    public static final Companion Companion = new Companion();

    private final long packedValue;

    public IntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public long getPackedValue() {
        return packedValue;
    }

    public static IntOffset box(long packedValue) {
        return new IntOffset(packedValue);
    }

    public static int xOf(long packedValue) {
        return (int) (packedValue >> 32);
    }

    public static int yOf(long packedValue) {
        return (int) packedValue;
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntOffset && ((IntOffset) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return "(" + xOf(packedValue) + ", " + yOf(packedValue) + ")";
    }

    public static final class Companion {
        /** The origin, (0, 0). */
        public long getZero() {
            return OffsetPacker.pack(0, 0);
        }
    }
}
