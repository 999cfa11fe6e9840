/*
 * A replacement span that takes a fixed width and reserves a fixed height above the baseline while
 * drawing nothing. It reports its leading, width and ascent through SpanMetrics.
 */
package app.text3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class SizedSpan extends ReplacementSpan implements SpanMetrics {
    /**
     * Leading is only reported through getLeading; getSize does not use it.
     */
    public int leading;
    public int width;
    public int ascent;

    @Override
    public int getAscent() {
        return ascent;
    }

    @Override
    public int getLeading() {
        return leading;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public SizedSpan(int leading, int width, int ascent) {
        this.leading = leading;
        this.width = width;
        this.ascent = ascent;
    }

    /**
     * Line metrics count upward from the baseline as negative numbers, so the stored ascent is
     * negated. For example, ascent 20 gives fm.ascent and fm.top of -20, and descent and bottom
     * are 0. The returned width is the horizontal space the span takes.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            fm.ascent = -ascent;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Do nothing
    }
}
