/*
 * Finds the largest text size that fits the given bounds. It starts from maxTextSize, or from the
 * paint's own size when no maximum is set, and steps down toward minTextSize. fitHeight lays out
 * the text again with StaticLayout until the wrapped height fits, and fitWidth measures the
 * unwrapped width until it fits. Both work on a copy of the paint and return only the size. The
 * setters take effect on later fit calls.
 */
package com.velbeno.gifshow.widget;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * 文字布局计算，根据文本和宽高约束，得出最适合的字体大小
 */
public final class TextSizeFitter {

    //没有限制 -->  -1   最大限制  -->  >0
    private float maxTextSize = -1;
    /**
     * Floor for both fit methods; a result falls below it only when the starting size is already
     * smaller, because the loops then never run.
     */
    private float minTextSize = 10;
    private float lineMultiplier = 1.0f;
    private float lineAddition = 0.0f;
    /**
     * Decrement used by fitWidth on each pass; fitHeight always lowers the size by 1.
     */
    private float stepSize = 1.0f;

    public interface TextSource {
        CharSequence getText();
        TextPaint getPaint();
    }

    /**
     * 根据换行约束宽度，适应的最大/最小字体大小
     * @param width  文字绘制宽度约束
     * @param height 文字绘制高度约束
     * @param paint paint
     * @param text  text
     */
    public float fitHeight(int width, int height, TextPaint paint, CharSequence text) {
        // With no usable width the paint's current size comes back unchanged, and maxTextSize is
        // ignored.
        if (width <= 0) {
            return paint.getTextSize();
        }

        // Sizes are tried on this copy, so the caller's paint keeps its original text size.
        TextPaint newPaint = new TextPaint(paint);
        float textSize = maxTextSize > 0 ? maxTextSize : newPaint.getTextSize();
        newPaint.setTextSize(textSize);

        StaticLayout layout = new StaticLayout(text, newPaint, width,
                Layout.Alignment.ALIGN_NORMAL, lineMultiplier, lineAddition, true
        );

        // The loop ends when the layout fits or the minimum is reached, so at minTextSize the text
        // may still be too tall. Example: start 20 and min 10, with text that fits only at 13,
        // tries 20, 19 and so on and returns 13.
        while (layout.getHeight() > height && textSize > minTextSize) {
            textSize = Math.max(textSize - 1, minTextSize);
            newPaint.setTextSize(textSize);
            layout = new StaticLayout(text, newPaint, width,
                    Layout.Alignment.ALIGN_NORMAL, lineMultiplier, lineAddition, true
            );
        }

        return textSize;
    }

    /**
     * 根据不换行情况约束宽度，适应的最大/最小字体大小
     *
     * @param maxWidth 最大的文字宽度
     * @param text     文字
     * @return 最终的字体大小
     */
    public float fitWidth(TextPaint inPaint, int maxWidth, CharSequence text) {
        if (maxWidth <= 0) {
            return inPaint.getTextSize();
        }

        TextPaint paint = new TextPaint(inPaint);
        float textSize = maxTextSize > 0 ? maxTextSize : paint.getTextSize();
        paint.setTextSize(textSize);

        // Desired width is the single-line width of the text, with no wrapping.
        float textWidth = Layout.getDesiredWidth(text, paint);

        // Example with maxTextSize 20, minTextSize 10 and stepSize 3: the sizes tried are 20, 17,
        // 14, 11 and then 10 by the clamp, and the loop stops at 10 even if the text is still
        // wider than maxWidth.
        while (textWidth > maxWidth && textSize > minTextSize) {
            textSize = Math.max(textSize - stepSize, minTextSize);
            paint.setTextSize(textSize);
            textWidth = Layout.getDesiredWidth(text, paint);
        }

        return textSize;
    }

    /**
     * 最大字体大小
     * @param textSize text size
     */
    public void setMaxTextSize(float textSize) {
        maxTextSize = textSize;
    }

    /**
     * 最小字体大小
     */
    public void setMinTextSize(float textSize) {
        minTextSize = textSize;
    }

    public void setLineAddition(float lineAddition) {
        this.lineAddition = lineAddition;
    }

    public void setLineMultiplier(float lineMultiplier) {
        this.lineMultiplier = lineMultiplier;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }
}
