/*
 * Holds one nullable Integer per side of a border (left, top, right, bottom), where null means the
 * side is unset. Instances are compared, hashed and printed by those four fields in that order.
 * copy$default builds a changed copy, taking each side either from its argument or, when the
 * side's mask bit is set, from the source instance.
 */
package app.layout3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BorderColors {
@Nullable
public Integer left;
@Nullable
public Integer top;
@Nullable
public Integer right;
@Nullable
public Integer bottom;

@Nullable
public final Integer getBottom() {
    return this.bottom;
}

@Nullable
public final Integer getLeft() {
    return this.left;
}

@Nullable
public final Integer getRight() {
    return this.right;
}

@Nullable
public final Integer getTop() {
    return this.top;
}

public BorderColors(@Nullable Integer left, @Nullable Integer top, @Nullable Integer right, @Nullable Integer bottom) {
    super();
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
}

// Ignores the passed values and the mask; every side starts out null.
public BorderColors(Integer left, Integer top, Integer right, Integer bottom, int mask, DefaultConstructorMarker marker) {
    this(null, null, null, null);
}

@NotNull
public final BorderColors copy(@Nullable Integer left, @Nullable Integer top, @Nullable Integer right, @Nullable Integer bottom) {
    return new BorderColors(left, top, right, bottom);
}

public static BorderColors copy$default(BorderColors colors, Integer left, Integer top, Integer right, Integer bottom, int mask, Object unused) {
    // Mask bits map 1 to left, 2 to top, 4 to right and 8 to bottom, and a set bit keeps the
    // source's value. For example, mask 13 with a top argument of 5 copies left, right and bottom
    // from colors and uses 5 for top.
    if ((mask & 1) != 0) {
        left = colors.left;
    }

    if ((mask & 2) != 0) {
        top = colors.top;
    }

    if ((mask & 4) != 0) {
        right = colors.right;
    }

    if ((mask & 8) != 0) {
        bottom = colors.bottom;
    }

    return colors.copy(left, top, right, bottom);
}

@Override
@NotNull
public String toString() {
    return "BorderColors(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
}

@Override
public int hashCode() {
    // Null sides count as 0. With left 1, top 2 and the rest null, the result is
    // ((1*31+2)*31+0)*31+0 = 31713, so moving a value to another side changes the hash.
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
    } else if (!(other instanceof BorderColors)) {
        return false;
    } else {
        BorderColors colors = (BorderColors)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses Integer.equals, so
        // sides compare by value, not by identity.
        if (!Intrinsics.areEqual(this.left, colors.left)) {
            return false;
        } else if (!Intrinsics.areEqual(this.top, colors.top)) {
            return false;
        } else if (!Intrinsics.areEqual(this.right, colors.right)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.bottom, colors.bottom);
        }
    }
}

public BorderColors() {
    // Passes mask 15, which has all four bits set, so every side counts as defaulted.
    this((Integer)null, (Integer)null, (Integer)null, (Integer)null, 15, (DefaultConstructorMarker)null);
}

}
