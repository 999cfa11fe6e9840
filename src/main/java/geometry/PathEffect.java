/*
 * Holds four float edges as an immutable value. Equality and hashing go through Float.compare and
 * Float.hashCode on each edge, and toString prints the edges in left, top, right, bottom order.
 */
package geometry;

/**
 * A rectangle given by its left, top, right and bottom edges.
 */
public final class PathEffect {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public PathEffect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PathEffect)) {
            return false;
        }
        PathEffect rect = (PathEffect) other;
        // Float.compare rather than == makes NaN equal to NaN and keeps 0.0f apart from -0.0f,
        // which matches how Float.hashCode treats them, so equal rects hash alike.
        return Float.compare(left, rect.left) == 0 && Float.compare(top, rect.top) == 0
                && Float.compare(right, rect.right) == 0 && Float.compare(bottom, rect.bottom) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the four edge hashes with multiplier 31, taking left, top, right and bottom in
        // that order.
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31
                + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
