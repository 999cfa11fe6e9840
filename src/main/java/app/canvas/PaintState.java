/*
 * Owns one reusable Paint and exposes setters that feed parsed inputs into it: colors go through
 * ColorParser and alignment through TextAlignParser. reset() restores anti-aliasing and sets the
 * text size and stroke width from the defaults 12 and 1, each passed through DpConverter.dpToPx at
 * call time. Until the first reset, the paint keeps Android's plain defaults. measureText passes
 * its results through DpConverter.pxToDp, so callers get values in the same units they supply to
 * reset's defaults.
 */
package app.canvas;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

import util.ColorParser;
import util.DpConverter;
import kwui.util.TextAlignParser;

import kotlin.jvm.internal.Intrinsics;

public final class PaintState {

    public final Paint paint;

    /**
     * The defaults are converted on each reset rather than stored already converted.
     */
    public final float defaultTextSize;

    public final float defaultStrokeWidth;

    public final Context context;

    public final Paint getPaint() {

        return this.paint;

    }

    /**
     * Removes any dash effect so that later strokes are drawn solid.
     */
    public final void clearPathEffect() {

        this.paint.setPathEffect(null);

    }

    public final void reset() {

        this.paint.reset();

        // reset() cleared the anti-alias flag, so it is turned back on here.
        this.paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint paint = this.paint;

        float textSize = DpConverter.dpToPx(this.defaultTextSize);

        paint.setTextSize(textSize);

        Paint strokePaint = this.paint;

        float strokeWidth = DpConverter.dpToPx(defaultStrokeWidth);

        strokePaint.setStrokeWidth(strokeWidth);

    }

    public PaintState(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;

        this.defaultTextSize = 12.0F;

        this.defaultStrokeWidth = 1.0F;

        this.paint = new Paint();

    }

    public final void setFakeBoldText(boolean fakeBoldText) {

        this.paint.setFakeBoldText(fakeBoldText);

    }

    public final void setColor(String color) {

        Intrinsics.checkNotNullParameter(color, "color");

        this.paint.setColor(ColorParser.parseColor$default(ColorParser.INSTANCE, color, 0, 2, null));

    }

    public final void setPathEffect(DashPathEffect dashPathEffect) {

        this.paint.setPathEffect(dashPathEffect);

    }

    public final void setStyle(Paint.Style style) {

        Intrinsics.checkNotNullParameter(style, "style");

        this.paint.setStyle(style);

    }

    /**
     * Unlike reset, this setter and setTextSize pass the value straight to Paint with no unit
     * conversion.
     */
    public final void setStrokeWidth(float strokeWidth) {

        this.paint.setStrokeWidth(strokeWidth);

    }

    public final void setTextAlign(String align) {

        Intrinsics.checkNotNullParameter(align, "align");

        this.paint.setTextAlign(TextAlignParser.toPaintAlign(align));

    }

    public final void setTextSize(float textSize) {

        this.paint.setTextSize(textSize);

    }

    // Measures the text and returns its width, height and baseline offset converted back from pixels.
    public final Map<?, ?> measureText(String text) {

        Map<String, Object> hashMap = new HashMap<>();

        float textWidth = this.paint.measureText(text);

        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();

        float baseLineY = 0.0F;

        float textHeight = 0.0F;

        if (fontMetrics != null) {

            // Offset of the baseline from the top of the line: leading plus ascent, taken as
            // absolute values because Android reports ascent as negative. For example, ascent -28,
            // leading 0 and descent 7 give baseLineY 28 and height 35 before conversion.
            baseLineY = Math.abs(fontMetrics.leading) + Math.abs(fontMetrics.ascent);

            textHeight = baseLineY + Math.abs(fontMetrics.descent);

        }

        hashMap.put("width", DpConverter.pxToDp(textWidth));

        hashMap.put("height", DpConverter.pxToDp(textHeight));

        hashMap.put("baseLineY", DpConverter.pxToDp(baseLineY));

        return hashMap;

    }

}
