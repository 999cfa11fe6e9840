/*
 * Mutable x/y point compared by value: two points are equal when both coordinates compare equal,
 * and the hash is built from the raw bits of both floats.
 */
package app.barcode;

public class ResultPoint {
    public float x;
    public float y;

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @Override
    public final int hashCode() {
        // Weighting x by 31 keeps swapped coordinates such as (1,2) and (2,1) from trivially
        // sharing a hash.
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        return "(" + this.x + "," + this.y + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ResultPoint) {
            ResultPoint resultPoint = (ResultPoint) obj;
            if (this.x == resultPoint.x && this.y == resultPoint.y) {
                return true;
            }
        }
        return false;
    }
}
