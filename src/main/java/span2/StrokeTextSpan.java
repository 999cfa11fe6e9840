/*
 * Thickens text by stroking glyph outlines as well as filling them. A nested parser maps numeric
 * weight strings to stroke widths, and RichTextSpan reaches it through the static Companion.
 */
package span2;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StrokeTextSpan extends CharacterStyle {
    @NotNull
    public static final FontWeightParser Companion = new FontWeightParser(null);
    public float strokeWidth;
    public int colorValue;

    public StrokeTextSpan() {
    }

    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "tp");

        // strokeWidth starts at 0, so the span leaves the paint alone until a width is assigned.
        if (strokeWidth == 0.0f) return;

        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(strokeWidth);
    }


    public static final class FontWeightParser {
        public FontWeightParser() {
        }

        public FontWeightParser(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only "500", "600" and "700" give a stroke, of 0.75, 1.0 and 1.5 pixels. "400" and every
         * other string return 0, which callers treat as no stroke.
         */
        public final float weightToStrokeWidth(@NotNull String fontWeight) {
            Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
            switch (fontWeight) {
                case "400": return 0.0f;
                case "500": return 0.75f;
                case "600": return 1.0f;
                case "700": return 1.5f;
                default:    return 0.0f;
            }
        }
    }
}
