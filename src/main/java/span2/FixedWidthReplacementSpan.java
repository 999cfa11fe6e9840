/*
 * Reserves a blank horizontal gap of width pixels in place of the characters it covers. getSize
 * reports that width and draw paints nothing. The font metrics are left as the framework supplied
 * them, so the line height follows the surrounding text.
 */
package span2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FixedWidthReplacementSpan extends ReplacementSpan {

    public final int width;

    public FixedWidthReplacementSpan(int width) {
        this.width = width;
    }

    @Override
    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        return this.width;
    }

    /**
     * Only the null checks run, so the reserved width stays empty.
     */
    @Override
    public void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
    }
}
