/*
 * A Fresco scale type that picks a transform from the child's width/height ratio. Portrait
 * children are center-cropped. Ratios from 1 up to just under 4:3 are fit-centered. Wider children
 * are placed against a 4:3 band cut from the parent bounds. DEFAULT wraps one instance so callers
 * can share a single scale type object.
 */
package app.exception;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ScalingUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AspectFitTransform implements ScalingUtils.ScaleType {

    @NotNull
    public static final DefaultTransform DEFAULT = new DefaultTransform(null);

    public AspectFitTransform() {
    }

    public AspectFitTransform(DefaultConstructorMarker marker) {
    }

    @Override
    @NotNull
    public Matrix getTransform(@NotNull Matrix outTransform,
                               @NotNull Rect parentBounds,
                               int childWidth,
                               int childHeight,
                               float focusX,
                               float focusY) {
        float width = childWidth;
        float height = childHeight;
        // Float division. A childHeight of 0 gives Infinity, and 0 by 0 gives NaN. Neither passes
        // the two comparisons below, so both fall into the wide branch.
        float f = (1.0f * width) / height;
        // Example: a 720x1280 child gives 0.5625, so it is center-cropped.
        if (f < 1.0f) {
            return ScalingUtils.ScaleType.CENTER_CROP.getTransform(outTransform, parentBounds, childWidth, childHeight, focusX, focusY);
        } else if (f < 1.0f + (1.0f / 3.0f)) {
            return ScalingUtils.ScaleType.FIT_CENTER.getTransform(outTransform, parentBounds, childWidth, childHeight, focusX, focusY);
        } else {
            // 更宽的内容：目标区域先收缩为 4:3，再按比例居中铺满
            RectF srcRect = new RectF(0.0f, 0.0f, (float) childWidth, (float) childHeight);
            RectF dstRect = new RectF(parentBounds);
            RectF copy = dstRect;
            // Insets the top and bottom so the band's height becomes width*3/4, centered
            // vertically. For example, a 400x400 parent is inset by 200 - 150 = 50 on each side,
            // leaving a 400x300 band. A parent wider than 4:3 gets a negative inset, which makes
            // the band taller.
            copy.inset(0.0f, (dstRect.height() / 2.0f) - ((dstRect.width() / (1.0f + (1.0f / 3.0f))) / 2.0f));
            // When either rect is empty, the matrix is returned exactly as passed in, without
            // being reset.
            if (!srcRect.isEmpty() && !copy.isEmpty()) {
                float srcRatio = srcRect.width() / srcRect.height();
                float dstRatio = copy.width() / copy.height();
                // scale is always at least 1, so shrink is at most 0 and the inset below enlarges
                // the target. Example: a 1600x900 child (1.78) in a 400x300 band (1.33) gives a
                // scale of 1.33 and a target of about 533x400. CENTER then scales the child by
                // 0.333 to 533x300, which is wider than the band.
                float scale = srcRatio < dstRatio ? dstRatio / srcRatio : srcRatio / dstRatio;
                RectF target = new RectF(copy);
                float shrink = 1 - scale;
                target.inset(target.width() * shrink / 2, target.height() * shrink / 2);
                outTransform.setRectToRect(srcRect, target, Matrix.ScaleToFit.CENTER);
            }
            return outTransform;
        }
    }

    /**
     * A ScaleType that forwards every call to its own AspectFitTransform instance, so it behaves
     * exactly like that transform.
     */
    public static final class DefaultTransform implements ScalingUtils.ScaleType {

        @NotNull
        public final AspectFitTransform fitter = new AspectFitTransform(null);

        public DefaultTransform() {
        }

        public DefaultTransform(DefaultConstructorMarker marker) {
        }

        @Override
        @NotNull
        public Matrix getTransform(@NotNull Matrix p0, @NotNull Rect p1, int p2, int p3, float p4, float p5) {
            return this.fitter.getTransform(p0, p1, p2, p3, p4, p5);
        }
    }
}
