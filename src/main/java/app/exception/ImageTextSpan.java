/*
 * A replacement span that draws an optional icon followed by a prebuilt StaticLayout in place of
 * the spanned characters. getSize reports the icon width plus the layout width. It reshapes the
 * font metrics around the icon and rebuilds the layout when the host paint's text size differs.
 * draw then places the icon, and aligns the layout's first line with the host baseline. getSize
 * should run before draw so the layout matches the current paint.
 */
package app.exception;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.velbeno.utility.Log;

import app.startup2.LogOptFlag;
import app.context.AppContextHolder;
import util.DimensionUtils;

public class ImageTextSpan extends ReplacementSpan {
    public Drawable icon;
    public StaticLayout layout;
    public String text;
    /**
     * Value 1 puts the icon top at the font descent, and 2 centers it against the layout's first
     * baseline plus a fixed offset. Any other value bottom-aligns the icon within the line.
     */
    public int iconAlign;

    public ImageTextSpan(@NonNull StaticLayout layout) {
        this.layout = layout;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int iconWidth = 0;
        if (icon != null) {
            Rect rect = icon.getBounds();
            // Makes the line's height above the baseline equal the icon's bounds bottom, with
            // nothing below it; for example, a bounds bottom of 48 gives an ascent and top of -48.
            if (fm != null) {
                fm.ascent = -rect.bottom;
                fm.descent = 0;
                fm.top = fm.ascent;
                fm.bottom = 0;
            }
            // Uses bounds.right rather than the icon's width, so a left offset in the bounds adds
            // to the reported size.
            iconWidth += rect.right;
        }

        TextPaint textPaint = layout.getPaint();
        // The other paint attributes are copied only when the text sizes differ, so a change of
        // typeface alone at the same size does not reach the layout.
        if (textPaint.getTextSize() != paint.getTextSize()) {
            textPaint.setTextSize(paint.getTextSize());
            if (paint instanceof TextPaint) {
                textPaint.density = ((TextPaint) paint).density;
            }
            textPaint.setTextScaleX(paint.getTextScaleX());
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTypeface(paint.getTypeface());
            textPaint.setFakeBoldText(paint.isFakeBoldText());
            // The width is the text's single-line desired width, rounded up; for example, 120.3 px
            // becomes 121.
            int width = (int)Math.ceil(StaticLayout.getDesiredWidth(layout.getText(), textPaint));
            if (width != layout.getWidth()) {
                // Apart from include-pad, the new layout uses the Builder's default settings.
                final StaticLayout.Builder builder = StaticLayout.Builder.obtain(layout.getText(), 0, layout.getText().length(), textPaint, width);
                builder.setIncludePad(true);
                layout = builder.build();
            }
        }
        return iconWidth + layout.getWidth();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (icon != null) {
            canvas.save();
            // The default offset puts the icon's bounds bottom at the line bottom; for example, a
            // 60 px line with an icon bottom of 48 gives 12.
            int transY = bottom - top - icon.getBounds().bottom;
            if (iconAlign == 1) {
                transY = paint.getFontMetricsInt().descent;
            } else if (iconAlign == 2) {
                // Example for mode 2: a first baseline of 40 and an icon height of 24 give 11 + 8
                // = 19.
                transY = 1 + 10 + (layout.getLineBaseline(0) - icon.getBounds().height()) / 2;
            }
            if (LogOptFlag.logOptFlag!=0) Log.b("ImageTextSpan", "icon transY: " + transY + " offset:" + (top + transY));
            canvas.translate(x, top + transY);
            icon.draw(canvas);
            canvas.restore();
        }
        canvas.save();
        // The text starts at the icon's right bound, or at x when there is no icon.
        x += icon != null ? icon.getBounds().right : 0;
        // Lines up the layout's first baseline with the host baseline y; for example, y = 50 and a
        // baseline of 38 translate by 12.
        int transY = y - layout.getLineBaseline(0);
        if (LogOptFlag.logOptFlag!=0) Log.b("ImageTextSpan", "text transY: " + transY);
        canvas.translate(x, transY);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * A mutable holder of span settings. textSize defaults to 14sp converted to pixels with the
     * app context; the other fields start at zero or null.
     */
    public static class Builder {

        public final String key;
        public Drawable icon;
        public CharSequence text;
        public int maxWidth;
        public int textSize;
        public int alignMode = 0;
        public int lines = 0;
        public float scale;
        public int iconPadding;
        public float offsetX;
        public float offsetY;

        public Builder(@NonNull String key, @NonNull CharSequence text) {
            this.text = text;
            textSize = DimensionUtils.spToPx(AppContextHolder.get().getContext(), 14.0F);
            this.key = key;
        }
    }
}
