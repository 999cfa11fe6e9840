package geometry;

/**
 * A point held as one long: the float bits of x in the high 32 bits and of y in the low 32 bits.
 * Code passes the long; an Offset object boxes it where an Object is needed.
 */
public final class Offset {
    public static final Companion Companion = new Companion();

    private final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    public long getPackedValue() {
        return packedValue;
    }

    public static Offset box(long packedValue) {
        return new Offset(packedValue);
    }

    public static float getX(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static float getY(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Offset && ((Offset) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return "Offset(" + getX(packedValue) + ", " + getY(packedValue) + ")";
    }

    public static final class Companion {
        /** The origin, (0, 0). */
        public long getZero() {
            return OffsetFactory.pack(0f, 0f);
        }
    }
}
