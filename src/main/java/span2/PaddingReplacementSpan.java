/*
 * Inserts an invisible gap padding pixels wide in place of the covered text. When padding exceeds
 * the font's line spacing, it also makes the line taller so the gap can stand higher than the
 * text.
 */
package span2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingReplacementSpan extends ReplacementSpan {
    public final int padding;

    public PaddingReplacementSpan(int padding) {
        this.padding = padding;
    }

    public final int getPadding() {
        return this.padding;
    }

    @Override
    public int getSize(@NotNull Paint paint, @Nullable CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // With a null argument, getFontMetricsInt only returns the recommended line spacing in
        // pixels.
        int textHeight = paint.getFontMetricsInt((Paint.FontMetricsInt) null);
        // Example: spacing 20, padding 40 and fm.bottom 5 give top -(60)/2 = -30 and bottom
        // -30+40+5 = 15. Nothing changes when padding is at most the spacing or when no metrics
        // object is passed.
        if (this.padding > textHeight && fm != null) {
            int temp = fm.bottom;
            fm.top = -(textHeight + this.padding) / 2;
            fm.ascent = fm.top;
            fm.descent = fm.bottom = fm.top + this.padding + temp;
        }

        return this.padding;
    }

    /**
     * Draws nothing, so the reserved width stays empty.
     */
    @Override
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence charSequence, int start, int end, float x,
                     int top, int y, int bottom, @NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
    }
}
