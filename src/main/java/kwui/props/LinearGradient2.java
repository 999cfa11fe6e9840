/*
 * Immutable value holding a gradient angle and a list of (color int, position float) pairs.
 * Equality and hashing cover both fields. The list is stored by reference, so a caller that
 * changes it afterwards changes this object's equals, hashCode and toString.
 */
package kwui.props;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 线性渐变数据类
 */
public final class LinearGradient2 {
    public final float angle;
    @NotNull
    public final List<Pair<Integer, Float>> colors;

    public final float getAngle() {
        return angle;
    }

    @NotNull
    public final List<Pair<Integer, Float>> getColors() {
        return colors;
    }

    public LinearGradient2(float angle, @NotNull List<Pair<Integer, Float>> colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        this.angle = angle;
        this.colors = colors;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinearGradient2)) {
            return false;
        }
        final LinearGradient2 other = (LinearGradient2) o;
        // Float.compare treats NaN as equal to NaN but 0.0 as different from -0.0, unlike ==.
        if (Float.compare(angle, other.angle) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(colors, other.colors)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Float.hashCode follows the same rules as Float.compare, so objects that are equal always
        // get equal hashes.
        return Float.hashCode(angle) * 31 + colors.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // The label printed is "LinearGradient", not the class's own name.
        return "LinearGradient(angle=" + angle + ", colors=" + colors + ")";
    }
}
