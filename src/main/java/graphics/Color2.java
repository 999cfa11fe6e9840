/*
 * Works mostly through static methods on the packed long, with objects made only where an Object
 * is needed. Each channel is read by taking the high 32 bits and scaling one byte to 0..1. Copying
 * rebuilds the color from four floats, clamping and rounding each back to a byte. Equality and
 * hashing compare the raw long.
 */
package graphics;

/**
 * A compose color. Callers pass it as a packed long: an sRGB color keeps its 0xAARRGGBB in the
 * high 32 bits; the low bits are 0, so "unspecified" (0x10) is no sRGB color. An object wraps the
 * long where a nullable color is passed.
 */
public final class Color2 {
    public static final Companion Companion = new Companion();

    private final long value;

    private Color2(long value) {
        this.value = value;
    }

    public long value() {
        return value;
    }

    public static Color2 box(long value) {
        return new Color2(value);
    }

    public static Color2 of(long value) {
        return box(value);
    }

    private static long pack(int argb) {
        // Casting a negative argb such as 0xFF000000 to long sign-extends it, but the shift by 32
        // pushes those extra bits out and leaves the low 32 bits zero.
        return (long) argb << 32;
    }

    public static int toArgb(long value) {
        return (int) (value >>> 32);
    }

    private static float channel(long value, int shift) {
        // For argb 0x80FF0000, alpha is 128/255 ≈ 0.502 and red is 1.0.
        return ((toArgb(value) >>> shift) & 0xFF) / 255f;
    }

    public static float getAlpha(long value) {
        return channel(value, 24);
    }

    private static float getRed(long value) {
        return channel(value, 16);
    }

    private static float getGreen(long value) {
        return channel(value, 8);
    }

    private static float getBlue(long value) {
        return channel(value, 0);
    }

    private static int toByte(float component) {
        // Clamps to 0..1, then rounds to the nearest byte. For example, 0.5 gives 127.5 + 0.5,
        // truncated to 128; 1.2 gives 255; -0.1 gives 0.
        return (int) (Math.max(0f, Math.min(1f, component)) * 255f + 0.5f);
    }

    /** The color with the components whose bit is set in mask (1 alpha, 2 red, 4 green, 8 blue) kept from value. */
    public static long copy$default(long value, float alpha, float red, float green, float blue, int mask, Object marker) {
        // A set bit replaces the passed value with the source's channel, and a clear bit keeps the
        // argument. On white, mask 1 with red 1, green 0 and blue 0 gives opaque red, 0xFFFF0000.
        if ((mask & 1) != 0) alpha = getAlpha(value);
        if ((mask & 2) != 0) red = getRed(value);
        if ((mask & 4) != 0) green = getGreen(value);
        if ((mask & 8) != 0) blue = getBlue(value);
        return pack(toByte(alpha) << 24 | toByte(red) << 16 | toByte(green) << 8 | toByte(blue));
    }

    public static long copy(long value, float alpha, float red, float green, float blue, int mask, Object marker) {
        return copy$default(value, alpha, red, green, blue, mask, marker);
    }

    public static boolean equalsImpl(long a, long b) {
        return a == b;
    }

    public static boolean colorEquals(long a, long b) {
        return a == b;
    }

    public static boolean matches(long a, long b) {
        return a == b;
    }

    public static int hashCodeImpl(long value) {
        return Long.hashCode(value);
    }

    public static String toStringImpl(long value) {
        // Checked first because the unspecified value's high bits are 0, so it would otherwise
        // print as Color(0.0, 0.0, 0.0, 0.0).
        if (value == Companion.getUnspecifiedColor()) return "Color.Unspecified";
        return "Color(" + getRed(value) + ", " + getGreen(value) + ", " + getBlue(value) + ", " + getAlpha(value) + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color2 && ((Color2) other).value == value;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(value);
    }

    @Override
    public String toString() {
        return toStringImpl(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public long getBlack() {
            return pack(0xFF000000);
        }

        public long getWhite() {
            return pack(0xFFFFFFFF);
        }

        public long getUnspecifiedColor() {
            return 0x10L;
        }
    }
}
