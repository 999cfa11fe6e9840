/*
 * An immutable one-float vector for the animation converters, compared by value.
 */
package animation;

/**
 * An animation vector of one float.
 */
public final class Vector1D {
    private float value;

    public Vector1D(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Compared with ==, so NaN never equals itself.
        return other instanceof Vector1D && ((Vector1D) other).value == value;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return "AnimationVector1D: value = " + value;
    }
}
