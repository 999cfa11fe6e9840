/*
 * Computes reduced bitmap dimensions for blurring from a view size and a fixed scale factor. Sizes
 * are divided by the factor and rounded up, the width is rounded up again to a multiple of 64, and
 * the height is recomputed from that aligned width; isEmptySize lets callers skip sizes that
 * shrink to zero.
 */
package app.blur;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlurSizeCalculator {
    @NotNull
    public static final ConstructorMarker DEFAULT = new ConstructorMarker(null);
    public final float scaleFactor;

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BlurSizeCalculator(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public final int downscaledSize(float size)
    {
        return (int)Math.ceil(size / this.scaleFactor);
    }

    public final int alignTo64(int size) {
        int remainder = size % 64;
        // Rounds up to the next multiple of 64: 64 stays 64, 65 becomes 128, and 0 stays 0.
        return remainder != 0 ? size - remainder + 64 : size;
    }

    public final boolean isEmptySize(int width, int height) {
        // With a positive factor, ceil keeps any positive size at least 1, so only zero-sized
        // dimensions are flagged.
        return downscaledSize(height) == 0 || downscaledSize(width) == 0;
    }

    // The width is downscaled and aligned to 64; the height keeps the aspect ratio.
    @NotNull
    public final Pair<Integer, Integer> computeBlurSize(int width, int height) {
        int scaledWidth = downscaledSize(width);
        int alignedWidth = alignTo64(scaledWidth);
        // Example with scaleFactor 4 and a 1000x500 view: 250 aligns to 256, and 500 / (1000 /
        // 256) = 128, giving (256, 128).
        int scaledHeight = (int)Math.ceil(height / ((float) width / alignedWidth));
        return new Pair<>(alignedWidth, scaledHeight);
    }
}
