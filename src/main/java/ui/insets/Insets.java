/*
 * Immutable value of four integer edge offsets that compares, hashes and prints by content. Its
 * getters return the same values as the public final fields.
 */
package ui.insets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * True only when all four edges are zero, so negative offsets count as non-empty.
     */
    public final boolean isEmpty() {
        return left == 0 && top == 0 && right == 0 && bottom == 0;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }

    public final int getRight() {
        return right;
    }

    public final int getBottom() {
        return bottom;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Insets)) {
            return false;
        }
        Insets otherInsets = (Insets) other;
        if (this.left != otherInsets.left) {
            return false;
        }
        if (this.top != otherInsets.top) {
            return false;
        }
        if (this.right != otherInsets.right) {
            return false;
        }
        if (this.bottom != otherInsets.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so Insets(1,2,3,4) hashes to
        // ((1*31+2)*31+3)*31+4 = 31810; equal insets always share a hash.
        int result = Integer.hashCode(left);
        result = 31 * result + Integer.hashCode(top);
        result = 31 * result + Integer.hashCode(right);
        result = 31 * result + Integer.hashCode(bottom);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Insets(1,2,3,4) prints as Insets(left=1, top=2, right=3, bottom=4).
        return "Insets(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
