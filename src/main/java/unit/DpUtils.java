package unit;

/**
 * A length in density-independent pixels (dp). Code passes the float; a DpUtils object boxes it
 * where an Object is needed.
 */
public final class DpUtils {
    private final float value;

    public DpUtils(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public static float constructorImpl(float value) {
        return value;
    }

    /**
     * Compares two lengths in dp: negative, zero or positive as the first is shorter, equal or
     * longer.
     */
    public static int compareTo(float value, float other) {
        return Float.compare(value, other);
    }

    public static DpUtils box(float value) {
        return new DpUtils(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpUtils && Float.compare(((DpUtils) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + ".dp";
    }
}
