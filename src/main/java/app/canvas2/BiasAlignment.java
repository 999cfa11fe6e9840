/*
 * Aligns by bias. Each axis bias maps to an offset equal to half the leftover space times (1 +
 * bias), rounded to an int; the presets use biases from -1 to 1. The main class handles both axes
 * and packs the result into a long, and the nested Vertical and Horizontal classes apply the same
 * formula to a single int axis. Horizontal biases are negated when the layout direction is not
 * left-to-right, which mirrors start and end. Equality and hashing compare the bias floats through
 * Float.compare and Float.hashCode.
 */
package app.canvas2;

import com.kwai.kcmp.compose.ui.unit.LayoutDirection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.math.MathKt;

import unit.IntSize;
import unit.OffsetPacker;

import kotlin.jvm.internal.Intrinsics;

public final class BiasAlignment implements Alignment {
    public static final int $stable = 0;
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, @NotNull LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Half the leftover space on each axis; it is negative when the content is larger than the
        // space, which pushes the offset the other way.
        float paramPX = (IntSize.getWidth(space) - IntSize.getWidth(size)) / 2.0f;
        float paramPY = (IntSize.getHeight(space) - IntSize.getHeight(size)) / 2.0f;
        // For any direction other than Ltr the horizontal bias is negated, so a start bias of -1
        // lands on the right edge.
        float bias = this.horizontalBias;
        if (layoutDirection == LayoutDirection.Ltr) {
            bias = this.horizontalBias;
        } else {
            bias = bias * -1;
        }
        // Example: space width 100 and size width 40 give 30; bias -1 yields 0, bias 0 yields 30
        // and bias 1 yields 60. With space 101, the centre value 30.5 rounds to 31.
        return OffsetPacker.pack(MathKt.roundToInt(paramPX * (1 + bias)), MathKt.roundToInt(paramPY * (1 + this.verticalBias)));
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        // Mixes both float hashes with the usual 31 multiplier, so the hash matches the
        // Float-based equality above.
        return (Float.hashCode(this.horizontalBias) * 31) + Float.hashCode(this.verticalBias);
    }

    @Override
    @NotNull
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }

    /**
     * Vertical-only aligner that ignores layout direction.
     */
    public static final class Vertical implements VerticalAligner {
        public static final int $stable = 0;
        public final float bias;

        public Vertical(float bias) {
            this.bias = bias;
        }

        @Override
        public final int align(int size, int space) {
            // Example: space 50, size 20 and bias 1 give 15 * 2 = 30, which puts the content flush
            // with the bottom.
            return MathKt.roundToInt((space - size) / 2.0f * (1 + this.bias));
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Vertical)) {
                return false;
            }
            return Float.compare(this.bias, ((Vertical) obj).bias) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.bias);
        }

        @Override
        @NotNull
        public final String toString() {
            return "Vertical(bias=" + this.bias + ')';
        }
    }

    /**
     * Horizontal-only aligner that mirrors its bias under any direction other than Ltr.
     */
    public static final class Horizontal implements HorizontalAligner {
        public static final int $stable = 0;
        public final float bias;

        public Horizontal(float bias) {
            this.bias = bias;
        }

        @Override
        public final int align(int size, int space, @NotNull LayoutDirection layoutDirection) {
            Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
            float directedBias = this.bias;
            // Example: bias -1 with space 80 and size 20 gives 0 in Ltr but 30 * 2 = 60 in any
            // other direction.
            if (layoutDirection == LayoutDirection.Ltr) {
                directedBias = this.bias;
            } else {
                directedBias = directedBias * -1;
            }
            return MathKt.roundToInt((space - size) / 2.0f * (1 + directedBias));
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Horizontal)) {
                return false;
            }
            return Float.compare(this.bias, ((Horizontal) obj).bias) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.bias);
        }

        @Override
        @NotNull
        public final String toString() {
            return "Horizontal(bias=" + this.bias + ')';
        }
    }
}
