package layout.node;

/**
 * Simple helper to handle floats with specific values.
 */
public class FloatUtils {

    /**
     * Float.compare treats NaN as equal to NaN, unlike ==, so this is true exactly for NaN.
     */
    public static boolean isUndefined(float value) {
        return Float.compare(value, Float.NaN) == 0;
    }
}
