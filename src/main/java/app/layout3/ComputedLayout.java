/*
 * Immutable value holding a resolved position (left, top) and size (width, height) as four
 * primitive floats, with equality, hashing and printing over all four.
 */
package app.layout3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComputedLayout {
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public ComputedLayout(float left, float top, float width, float height) {
        super();
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    @NotNull
    public String toString() {
        return "ComputedLayout(left=" + this.left + ", top=" + this.top + ", width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public int hashCode() {
        // Each float hashes by its bit pattern and is folded in with the usual multiply-by-31
        // step, in the order left, top, width, height.
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComputedLayout)) {
            return false;
        } else {
            ComputedLayout layout = (ComputedLayout)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals in line with Float.hashCode.
            return Float.compare(this.left, layout.left) == 0 && Float.compare(this.top, layout.top) == 0 && Float.compare(this.width, layout.width) == 0 && Float.compare(this.height, layout.height) == 0;
        }
    }

}
