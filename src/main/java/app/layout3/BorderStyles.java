/*
 * Holds one nullable BorderStyle per side, where null means unset, and gives the group equality,
 * hashing and printing over the four sides. Its mask constructor uses the mask and clears each
 * flagged side. The no-argument constructor relies on that by passing mask 15, so all sides start
 * at null. copy$default keeps a side from the source whenever its mask bit is set.
 */
package app.layout3;

import com.kwai.kcmp.component.kwui.android.component.base.layout.BorderStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BorderStyles {
@Nullable
public BorderStyle left;
@Nullable
public BorderStyle top;
@Nullable
public BorderStyle right;
@Nullable
public BorderStyle bottom;

@Nullable
public final BorderStyle getBottom() {
    return this.bottom;
}

@Nullable
public final BorderStyle getLeft() {
    return this.left;
}

@Nullable
public final BorderStyle getRight() {
    return this.right;
}

@Nullable
public final BorderStyle getTop() {
    return this.top;
}

public BorderStyles(@Nullable BorderStyle left, @Nullable BorderStyle top, @Nullable BorderStyle right, @Nullable BorderStyle bottom) {
    super();
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
}

// Each bit set in the mask replaces the matching side with null.
public BorderStyles(BorderStyle left, BorderStyle top, BorderStyle right, BorderStyle bottom, int mask, DefaultConstructorMarker marker) {
    // For mask 5 (bits 1 and 4), left and right become null while top and bottom keep the passed
    // values.
    this((mask & 1) != 0 ? null : left, (mask & 2) != 0 ? null : top, (mask & 4) != 0 ? null : right,
            (mask & 8) != 0 ? null : bottom);
}

@NotNull
public final BorderStyles copy(@Nullable BorderStyle left, @Nullable BorderStyle top, @Nullable BorderStyle right, @Nullable BorderStyle bottom) {
    return new BorderStyles(left, top, right, bottom);
}

public static BorderStyles copy$default(BorderStyles styles, BorderStyle left, BorderStyle top, BorderStyle right, BorderStyle bottom, int mask, Object unused) {
    // Uses the same bit layout as the constructor (1 left, 2 top, 4 right, 8 bottom), but here a
    // set bit takes the side from styles instead of clearing it.
    if ((mask & 1) != 0) {
        left = styles.left;
    }

    if ((mask & 2) != 0) {
        top = styles.top;
    }

    if ((mask & 4) != 0) {
        right = styles.right;
    }

    if ((mask & 8) != 0) {
        bottom = styles.bottom;
    }

    return styles.copy(left, top, right, bottom);
}

@Override
@NotNull
public String toString() {
    return "BorderStyles(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
}

@Override
public int hashCode() {
    // Null sides contribute 0. Each side is folded in by multiplying the running total by 31, so
    // the order left, top, right, bottom matters.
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
    } else if (!(other instanceof BorderStyles)) {
        return false;
    } else {
        BorderStyles styles = (BorderStyles)other;
        // Sides are compared by reference, so two instances are equal only when each side is the
        // very same object or both are null.
        if (this.left != styles.left) {
            return false;
        } else if (this.top != styles.top) {
            return false;
        } else if (this.right != styles.right) {
            return false;
        } else {
            return this.bottom == styles.bottom;
        }
    }
}

public BorderStyles() {
    this((BorderStyle)null, (BorderStyle)null, (BorderStyle)null, (BorderStyle)null, 15, (DefaultConstructorMarker)null);
}

}
