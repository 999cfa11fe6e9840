package layout.node;

/**
 * Utility class to pack two values into a 64-bit long.
 */
public class PackingUtils {

    /**
     * Ints are stored as float bits, so magnitudes above 2^24 lose precision. For example,
     * packInts(1, 2) holds the bits of 1.0f and 2.0f.
     */
    public static long packInts(int i1, int i2) {
        return packFloats((float) i1, (float) i2);
    }

    /**
     * The first value goes in the high 32 bits and the second in the low 32 bits.
     */
    public static long packFloats(float f1, float f2) {
        return ((long) Float.floatToRawIntBits(f1)) << 32 |
                ((long) Float.floatToRawIntBits(f2));
    }

}
