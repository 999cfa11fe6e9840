/*
 * Holds the rects recorded during one drawing pass and reduces them to areas, each divided by 1024
 * and truncated. Bitmap rects are summed one by one, while shape rects and text rects are each
 * merged into a single bounding box first.
 */
package app.canvas.stats;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

public class DrawAreaStats {
    public Rect canvasRect = new Rect();
    public ArrayList<RectF> shapeRects = new ArrayList<>();
    public ArrayList<RectF> bitmapRects = new ArrayList<>();
    public ArrayList<RectF> textRects = new ArrayList<>();

    public long getCanvasAreaKb() {
        // The cast binds to width alone, so the multiplication runs in long and cannot overflow
        // int.
        return (long) canvasRect.width() * canvasRect.height() / 1024;
    }

    public long getBitmapAreaKb() {
        long sum = 0;
        for (RectF rect : bitmapRects) {
            // Compound assignment truncates each product to long before adding, so fractional
            // areas are dropped per rect.
            sum += rect.width() * rect.height();
        }
        return sum / 1024;
    }

    public long getShapeAreaKb() {
        RectF sumRect = new RectF();
        for (RectF rect : shapeRects) {
            // Union skips empty rects and adopts the first non-empty one, so overlaps count once
            // but gaps count too: (0,0,10,10) and (20,0,30,10) give 300, not 200.
            sumRect.union(rect);
        }
        return (long) (sumRect.width() * sumRect.height() / 1024f);
    }

    public long getTextAreaKb() {
        RectF sumRect = new RectF();
        for (RectF rect : textRects) {
            sumRect.union(rect);
        }
        return (long) (sumRect.width() * sumRect.height() / 1024f);
    }
}
