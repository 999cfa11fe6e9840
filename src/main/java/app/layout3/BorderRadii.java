/*
 * Holds one nullable Float per corner of a border, in the order top-left, top-right, bottom-left,
 * bottom-right, with null meaning unset. Equality, hashing and the printed form all walk the
 * corners in that same order. copy$default fills a new instance by taking each corner from its
 * argument or, when the matching mask bit is set, from the source.
 */
package app.layout3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BorderRadii {
@Nullable
public Float topLeft;
@Nullable
public Float topRight;
@Nullable
public Float bottomLeft;
@Nullable
public Float bottomRight;

@Nullable
public final Float getBottomLeft() {
    return this.bottomLeft;
}

@Nullable
public final Float getBottomRight() {
    return this.bottomRight;
}

@Nullable
public final Float getTopLeft() {
    return this.topLeft;
}

@Nullable
public final Float getTopRight() {
    return this.topRight;
}

/**
 * Stores the arguments as given; negative, infinite or NaN radii are not rejected.
 */
public BorderRadii(@Nullable Float topLeft, @Nullable Float topRight, @Nullable Float bottomLeft, @Nullable Float bottomRight) {
    super();
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
}

// Ignores the passed values and the mask; every corner starts out null.
public BorderRadii(Float topLeft, Float topRight, Float bottomLeft, Float bottomRight, int mask, DefaultConstructorMarker marker) {
    this(null, null, null, null);
}

@NotNull
public final BorderRadii copy(@Nullable Float topLeft, @Nullable Float topRight, @Nullable Float bottomLeft, @Nullable Float bottomRight) {
    return new BorderRadii(topLeft, topRight, bottomLeft, bottomRight);
}

public static BorderRadii copy$default(BorderRadii radii, Float topLeft, Float topRight, Float bottomLeft, Float bottomRight, int mask, Object unused) {
    // Bit 1 is topLeft, 2 is topRight, 4 is bottomLeft and 8 is bottomRight. Mask 0 takes every
    // argument as given, while mask 15 yields a copy equal to radii.
    if ((mask & 1) != 0) {
        topLeft = radii.topLeft;
    }

    if ((mask & 2) != 0) {
        topRight = radii.topRight;
    }

    if ((mask & 4) != 0) {
        bottomLeft = radii.bottomLeft;
    }

    if ((mask & 8) != 0) {
        bottomRight = radii.bottomRight;
    }

    return radii.copy(topLeft, topRight, bottomLeft, bottomRight);
}

@Override
@NotNull
public String toString() {
    return "BorderRadii(topLeft=" + this.topLeft + ", topRight=" + this.topRight + ", bottomLeft=" + this.bottomLeft + ", bottomRight=" + this.bottomRight + ")";
}

@Override
public int hashCode() {
    // Null corners hash as 0, and every other corner uses Float.hashCode, which is based on its
    // bit pattern, so 0.0f and -0.0f hash differently.
    int topLeftHash = this.topLeft == null ? 0 : this.topLeft.hashCode();
    int topRightHash = this.topRight == null ? 0 : this.topRight.hashCode();
    int bottomLeftHash = this.bottomLeft == null ? 0 : this.bottomLeft.hashCode();
    int bottomRightHash = this.bottomRight == null ? 0 : this.bottomRight.hashCode();
    return ((topLeftHash * 31 + topRightHash) * 31 + bottomLeftHash) * 31 + bottomRightHash;
}

@Override
public boolean equals(@Nullable Object other) {
    if (this == other) {
        return true;
    } else if (!(other instanceof BorderRadii)) {
        return false;
    } else {
        BorderRadii radii = (BorderRadii)other;
        // Float.equals through areEqual compares bit patterns, so NaN equals NaN while 0.0f and
        // -0.0f are unequal, which matches hashCode.
        if (!Intrinsics.areEqual(this.topLeft, radii.topLeft)) {
            return false;
        } else if (!Intrinsics.areEqual(this.topRight, radii.topRight)) {
            return false;
        } else if (!Intrinsics.areEqual(this.bottomLeft, radii.bottomLeft)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.bottomRight, radii.bottomRight);
        }
    }
}

public BorderRadii() {
    // All four mask bits are set, one per corner.
    this((Float)null, (Float)null, (Float)null, (Float)null, 15, (DefaultConstructorMarker)null);
}

}
