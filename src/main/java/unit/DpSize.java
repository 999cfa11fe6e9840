package unit;

/**
 * A size in dp held as one long: the float bits of the width in the high 32 bits and of the height
 * in the low 32 bits. A DpSize object boxes the long where an Object is needed.
 */
public final class DpSize {
    private final long packedValue;

    public DpSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public long getPackedValue() {
        return packedValue;
    }

    public static long constructorImpl(long packedValue) {
        return packedValue;
    }

    public static float widthOf(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static float heightOf(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpSize && ((DpSize) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return widthOf(packedValue) + ".dp x " + heightOf(packedValue) + ".dp";
    }
}
