/*
 * Hashes a float by boxing it and calling Float.hashCode, which hashes its bit pattern, so 0.0f
 * and -0.0f give different results.
 */
package app.codec;

public final class FloatUtils extends BaseFloatCodec {
    public static int hashFloat(float value) { return Float.valueOf(value).hashCode(); }
}
