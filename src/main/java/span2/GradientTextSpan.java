/*
 * Paints text with a linear gradient described by a background-image string. The constructor
 * parses the string once into an orientation, colors and positions. On every draw, the current
 * size from sizeGetter defines the box the gradient spans, so the gradient follows later size
 * changes without rebuilding the span. Implementing UpdateAppearance tells the framework the span
 * changes appearance only, not layout.
 */
package span2;

import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.SizeF;

import org.jetbrains.annotations.NotNull;

import app.richtext.ScrollableGradientDrawable;

import kotlin.jvm.functions.Function0;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    /**
     * Orientation, color array and position array from
     * ScrollableGradientDrawable.Companion.parseGradient, passed unchanged to LinearGradient.
     */
    @NotNull
    public final Triple<GradientDrawable.Orientation, int[], float[]> gradientParams;
    /**
     * Called on every draw; its width and height become the gradient box in pixels, starting at
     * (0, 0).
     */
    @NotNull
    public final Function0<SizeF> sizeGetter;

    public GradientTextSpan(@NotNull String backgroundImage, @NotNull Function0<SizeF> sizeGetter) {
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        Intrinsics.checkNotNullParameter(sizeGetter, "sizeGetter");
        this.sizeGetter = sizeGetter;
        this.gradientParams = ScrollableGradientDrawable.Companion.parseGradient(backgroundImage);
    }

    /**
     * Maps the orientation to a start and end point on the box. For straight orientations only one
     * axis varies, because a linear gradient is constant across its direction. Example with size
     * 200x50: LEFT_RIGHT runs from (0,0) to (200,0), and BR_TL runs from (200,50) to (0,0).
     */
    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "tp");
        RectF rect = new RectF();
        SizeF size = this.sizeGetter.invoke();
        rect.left = 0.0f;
        rect.top = 0.0f;
        rect.right = size.getWidth();
        rect.bottom = size.getHeight();
        float startX = 0.0f;
        float startY = 0.0f;
        float endX = 0.0f;
        float endY = 0.0f;
        switch (this.gradientParams.getFirst()) {
            case TOP_BOTTOM:
                startX = rect.left;
                startY = rect.top;
                endX = startX;
                endY = rect.bottom;
                break;
            case TR_BL:
                startX = rect.right;
                startY = rect.top;
                endX = rect.left;
                endY = rect.bottom;
                break;
            case RIGHT_LEFT:
                startX = rect.right;
                startY = rect.top;
                endX = rect.left;
                endY = startY;
                break;
            case BR_TL:
                startX = rect.right;
                startY = rect.bottom;
                endX = rect.left;
                endY = rect.top;
                break;
            case BOTTOM_TOP:
                startX = rect.left;
                startY = rect.bottom;
                endX = startX;
                endY = rect.top;
                break;
            case BL_TR:
                startX = rect.left;
                startY = rect.bottom;
                endX = rect.right;
                endY = rect.top;
                break;
            case LEFT_RIGHT:
                startX = rect.left;
                startY = rect.top;
                endX = rect.right;
                endY = startY;
                break;
            // Covers TL_BR, the remaining orientation, from the top-left to the bottom-right
            // corner.
            default:
                startX = rect.left;
                startY = rect.top;
                endX = rect.right;
                endY = rect.bottom;
                break;
        }
        // REPEAT restarts the gradient beyond the box, so text wider than the box sees the colors
        // cycle again. A new shader is built on each call because the size may have changed.
        textPaint.setShader(new LinearGradient(startX, startY, endX, endY, this.gradientParams.getSecond(), this.gradientParams.getThird(), Shader.TileMode.REPEAT));
    }
}
