/*
 * Draws a rounded-rectangle outline whose stroke carries a diagonal linear gradient running from
 * the top-left to the bottom-right of the bounds. The stroke width and corner radius are stored in
 * dp and converted to pixels on every draw. Alpha and color filter changes go to the one shared
 * paint and request a redraw.
 */
package app.valmedex.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.kwai.robust.PatchProxy;

import app.ui.util.DensityHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GradientStrokeDrawable extends Drawable {
    /**
     * Kept in dp and converted on each draw, so a new value takes effect at the next draw.
     */
    public float strokeWidthDp;
    public float cornerRadiusDp;
    @NotNull
    public Paint paint;
    @NotNull
    public RectF strokeRect;

    public GradientStrokeDrawable() {
        // Defaults are a 1 dp stroke and 16 dp corners.
        this(1.0f, 16.0f);
    }

    public GradientStrokeDrawable(float strokeWidthDp, float cornerRadiusDp) {
        if (PatchProxy.applyVoidFloatFloat(GradientStrokeDrawable.class, "1", this, strokeWidthDp, cornerRadiusDp)) {
            return;
        }
        this.strokeWidthDp = strokeWidthDp;
        this.cornerRadiusDp = cornerRadiusDp;
        Paint paint = new Paint(1);
        // STROKE style paints only the outline, never the interior.
        paint.setStyle(Paint.Style.STROKE);
        this.paint = paint;
        this.strokeRect = new RectF();
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        if (PatchProxy.applyVoidOneRefs(canvas, this, GradientStrokeDrawable.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        // Empty bounds draw nothing, which also avoids a degenerate gradient.
        if (bounds.isEmpty()) {
            return;
        }
        // dpToPx returns an int, so the stroke width is always a whole number of pixels.
        int strokeWidth = DensityHelper.instance.dpToPx(this.strokeWidthDp);
        this.paint.setStrokeWidth(strokeWidth);
        // Inset by half the stroke so the stroke stays inside the bounds
        float halfStroke = strokeWidth / 2.0f;
        // For example, bounds 0,0,100,50 with a 4 px stroke give a stroke rect of 2,2,98,48.
        this.strokeRect.set(bounds.left + halfStroke, bounds.top + halfStroke, bounds.right - halfStroke, bounds.bottom - halfStroke);
        // A new gradient is built on every draw so it matches the current stroke rect. The first
        // and last of its three stops share one color, and CLAMP extends the end colors beyond the
        // rect.
        this.paint.setShader(new LinearGradient(this.strokeRect.left, this.strokeRect.top, this.strokeRect.right, this.strokeRect.bottom, new int[]{654311423, 16777215, 654311423}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP));
        float cornerRadius = DensityHelper.instance.dpToPx(this.cornerRadiusDp);
        // The same radius is used for x and y, so the corners are circular arcs.
        canvas.drawRoundRect(this.strokeRect, cornerRadius, cornerRadius, this.paint);
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public void setAlpha(int i) {
        if (PatchProxy.applyVoidInt(GradientStrokeDrawable.class, "3", this, i)) {
            return;
        }
        // Alpha is applied to the paint, so it scales the gradient colors drawn in the next draw.
        this.paint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (PatchProxy.applyVoidOneRefs(colorFilter, this, GradientStrokeDrawable.class, "4")) {
            return;
        }
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
