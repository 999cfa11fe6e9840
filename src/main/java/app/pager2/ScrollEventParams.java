/*
 * Immutable value holder for a page position and two float offsets. Equality, hashing and a
 * readable string are all built from the three fields.
 */
package app.pager2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScrollEventParams {
    public final float contentOffset;
    public final float offset;
    public final int position;

    public ScrollEventParams(int position, float offset, float contentOffset) {
        this.position = position;
        this.offset = offset;
        this.contentOffset = contentOffset;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollEventParams)) {
            return false;
        }
        ScrollEventParams scrollEventParams = (ScrollEventParams) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with Float.hashCode below.
        if (this.position != scrollEventParams.position || Float.compare(this.offset, scrollEventParams.offset) != 0 || Float.compare(this.contentOffset, scrollEventParams.contentOffset) != 0) {
            return false;
        }
        return true;
    }

    public final float getContentOffset() {
        return this.contentOffset;
    }

    public final float getOffset() {
        return this.offset;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over position, offset and contentOffset, in that
        // order.
        return (((Integer.hashCode(this.position) * 31) + Float.hashCode(this.offset)) * 31) + Float.hashCode(this.contentOffset);
    }

    @Override
    @NotNull
    public String toString() {
        return "ScrollEventParams(position=" + this.position + ", offset=" + this.offset + ", contentOffset=" + this.contentOffset + ")";
    }
}
