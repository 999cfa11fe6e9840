/*
 * An immutable pair of floats for two-dimensional animation values, compared component by
 * component with ==.
 */
package animation;

/**
 * An animation vector of two floats.
 */
public final class Vector2D {
    private float v1;
    private float v2;

    public Vector2D(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    public float getV1() {
        return v1;
    }

    public float getV2() {
        return v2;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Vector2D && ((Vector2D) other).v1 == v1 && ((Vector2D) other).v2 == v2;
    }

    @Override
    public int hashCode() {
        // Order matters: v1 1.0 and v2 2.0 hash differently from v1 2.0 and v2 1.0, because only
        // v1's hash is multiplied by 31.
        return Float.hashCode(v1) * 31 + Float.hashCode(v2);
    }

    @Override
    public String toString() {
        return "AnimationVector2D: v1 = " + v1 + ", v2 = " + v2;
    }
}
