/*
 * A four-float vector whose components are public and mutable; equality compares all four with ==,
 * and the hash folds them in order.
 */
package animation;

/**
 * An animation vector of four floats.
 */
public final class Vector4D {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public Vector4D(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Vector4D)) {
            return false;
        }
        Vector4D vector = (Vector4D) other;
        return vector.v1 == v1 && vector.v2 == v2 && vector.v3 == v3 && vector.v4 == v4;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next float hash, giving
        // h1·31³ + h2·31² + h3·31 + h4, with int overflow wrapping.
        return ((Float.hashCode(v1) * 31 + Float.hashCode(v2)) * 31 + Float.hashCode(v3)) * 31 + Float.hashCode(v4);
    }

    @Override
    public String toString() {
        return "AnimationVector4D: v1 = " + v1 + ", v2 = " + v2 + ", v3 = " + v3 + ", v4 = " + v4;
    }
}
