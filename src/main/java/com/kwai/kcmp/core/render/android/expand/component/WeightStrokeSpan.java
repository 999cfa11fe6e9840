/*
 * Fakes heavier font weights by stroking glyph outlines: the constructor resolves the weight
 * string to a stroke width once through the shared static mapper, and updateDrawState applies that
 * width with FILL_AND_STROKE on every draw. Only the exact strings 400, 500, 600 and 700 are
 * recognised; anything else, such as "bold" or "450", gets no stroke.
 */
package com.kwai.kcmp.core.render.android.expand.component;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.NotNull;

/**
 * 按字重用描边加粗文字的字符样式。
 * 描边宽度为 0 时不改动 Paint。
 * <p>
 * 字重 → strokeWidth 映射：
 * - 400  REGULAR  → 0f
 * - 500  MEDIUM   → 0.75f
 * - 600  SEMIBOLD → 1.0f
 * - 700  BOLD     → 1.5f
 * - 其他          → 0f
 */
public final class WeightStrokeSpan extends CharacterStyle
{

    @NotNull
    public static final WeightStrokeMapper companion = new WeightStrokeMapper();

    public final float strokeWidth;
    public final int   color;

    public int getColor() {
        return color;
    }

    public WeightStrokeSpan(
            @NotNull String fontWeight,
            int color) {
        this.color = color;
        this.strokeWidth = companion.strokeWidthFor(fontWeight);
    }

    /** color 默认为 -1 */
    public WeightStrokeSpan(@NotNull String fontWeight) {
        this(fontWeight, -1);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint tp)
    {
        // A zero width returns early so the paint keeps its existing style, and regular text is
        // drawn as fill only.
        if (strokeWidth == 0f)
        {
            return;
        }
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(strokeWidth);
    }

    public static final class WeightStrokeMapper {

        public WeightStrokeMapper() {}

        public final float strokeWidthFor(@NotNull String fontWeight) {
            // The hash picks a case and equals confirms the exact string, so another string
            // sharing a hash falls through to the default 0.
            switch (fontWeight.hashCode()) {
                case 51508: // 400
                    if (fontWeight.equals("400")) return 0f;
                    break;
                case 52469: // 500
                    if (fontWeight.equals("500")) return 0.75f;
                    break;
                case 53430: // 600
                    if (fontWeight.equals("600")) return 1.0f;
                    break;
                case 54391: // 700
                    if (fontWeight.equals("700")) return 1.5f;
                    break;
            }

            // 未知字重不加粗
            return 0f;
        }
    }
}
