package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable in place of its anchor text, sized by setSize (in pixels) or, without a size,
 * by the drawable's own bounds. The drawable is drawn at draw time, so a placeholder drawable that
 * is filled in later shows its new content on the next redraw.
 */
public final class ImageSegment extends ReplacementSpan {
    public final Drawable drawable;
    public final String text;
    public Integer width;
    public Integer height;

    public ImageSegment(Drawable drawable, String text) {
        this.drawable = drawable;
        this.text = text;
    }

    public void setSize(Integer width, Integer height) {
        this.width = width;
        this.height = height;
    }

    private int widthPx() {
        return this.width != null ? this.width : this.drawable.getBounds().width();
    }

    private int heightPx() {
        return this.height != null ? this.height : this.drawable.getBounds().height();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // The image sits on the baseline and raises the line to its height.
            int h = heightPx();
            fm.ascent = -h;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return widthPx();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int w = widthPx();
        int h = heightPx();
        if (this.drawable.getBounds().isEmpty()) {
            this.drawable.setBounds(0, 0, w, h);
        }
        canvas.save();
        canvas.translate(x, y - h);
        this.drawable.draw(canvas);
        canvas.restore();
    }
}
