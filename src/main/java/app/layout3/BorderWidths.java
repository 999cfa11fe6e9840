/*
 * Holds one nullable Float width per side, where null means unset, and gives the four-side group
 * value equality, hashing and a readable form. The no-argument constructor goes through the marker
 * constructor, which starts every side at null. copy$default keeps each side whose mask bit is set
 * from the source and takes the rest from its arguments.
 */
package app.layout3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BorderWidths {
@Nullable
public Float left;
@Nullable
public Float top;
@Nullable
public Float right;
@Nullable
public Float bottom;

@Nullable
public final Float getBottom() {
    return this.bottom;
}

@Nullable
public final Float getLeft() {
    return this.left;
}

@Nullable
public final Float getRight() {
    return this.right;
}

@Nullable
public final Float getTop() {
    return this.top;
}

/**
 * Values are stored as passed; negative, infinite or NaN widths are not rejected.
 */
public BorderWidths(@Nullable Float left, @Nullable Float top, @Nullable Float right, @Nullable Float bottom) {
    super();
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
}

// Ignores the passed values and the mask; every side starts out null.
public BorderWidths(Float left, Float top, Float right, Float bottom, int mask, DefaultConstructorMarker marker) {
    this(null, null, null, null);
}

@NotNull
public final BorderWidths copy(@Nullable Float left, @Nullable Float top, @Nullable Float right, @Nullable Float bottom) {
    return new BorderWidths(left, top, right, bottom);
}

public static BorderWidths copy$default(BorderWidths widths, Float left, Float top, Float right, Float bottom, int mask, Object unused) {
    // Bits 1, 2, 4 and 8 select left, top, right and bottom. With mask 8 and a null bottom
    // argument, the copy keeps the source's bottom and takes left, top and right from the
    // arguments.
    if ((mask & 1) != 0) {
        left = widths.left;
    }

    if ((mask & 2) != 0) {
        top = widths.top;
    }

    if ((mask & 4) != 0) {
        right = widths.right;
    }

    if ((mask & 8) != 0) {
        bottom = widths.bottom;
    }

    return widths.copy(left, top, right, bottom);
}

@Override
@NotNull
public String toString() {
    return "BorderWidths(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
}

@Override
public int hashCode() {
    // Null sides hash as 0 and the others use Float.hashCode; the fold follows the same field
    // order that equals uses.
    int leftHash = this.left == null ? 0 : this.left.hashCode();
    int topHash = this.top == null ? 0 : this.top.hashCode();
    int rightHash = this.right == null ? 0 : this.right.hashCode();
    int bottomHash = this.bottom == null ? 0 : this.bottom.hashCode();
    return ((leftHash * 31 + topHash) * 31 + rightHash) * 31 + bottomHash;
}

@Override
public boolean equals(@Nullable Object other) {
    if (this == other) {
        return true;
    } else if (!(other instanceof BorderWidths)) {
        return false;
    } else {
        BorderWidths widths = (BorderWidths)other;
        // areEqual is null-safe and uses Float.equals, so NaN widths compare equal to each other.
        if (!Intrinsics.areEqual(this.left, widths.left)) {
            return false;
        } else if (!Intrinsics.areEqual(this.top, widths.top)) {
            return false;
        } else if (!Intrinsics.areEqual(this.right, widths.right)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.bottom, widths.bottom);
        }
    }
}

public BorderWidths() {
    this((Float)null, (Float)null, (Float)null, (Float)null, 15, (DefaultConstructorMarker)null);
}

}
