/*
 * Wraps another Canvas for one drawing pass. attach sets the target and a fresh DrawAreaStats.
 * Each recording draw override appends the bounds it can work out to one of the stats lists and
 * then forwards the call, and detachStats hands the stats back and clears both fields. Calls that
 * change state, clip, save layers or query the canvas pass straight through, so the target renders
 * what it would render alone. Bounds are kept in the caller's local coordinates; transforms from
 * translate, scale, rotate, concat or setMatrix are never applied to them.
 */
package app.canvas.stats;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import androidx.annotation.NonNull;

/**
 * Canvas that forwards every call to a delegate and records the bounds of drawn shapes, bitmaps and text.
 */
public class RecordingCanvas2 extends Canvas {
    /**
     * Receives every forwarded call; set by attach, cleared by detachStats, and dereferenced
     * without a null check by every override except isHardwareAccelerated.
     */
    public Canvas delegate;
    /**
     * Collector for the current pass; replaced by a new instance on each attach so two passes
     * never share lists, and nulled when detachStats hands it out.
     */
    public DrawAreaStats stats;

    /**
     * Returns the live collector without detaching, so its lists can still grow; after detachStats
     * this returns null.
     */
    public DrawAreaStats getStats() {
        return stats;
    }

    /**
     * Size, density and save count all come from the delegate, so the wrapper reports the target's
     * values rather than those of the Canvas base object it extends.
     */
    @Override
    public int getDensity() {
        return delegate.getDensity();
    }

    @Override
    public DrawFilter getDrawFilter() {
        return delegate.getDrawFilter();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public int getMaximumBitmapHeight() {
        return delegate.getMaximumBitmapHeight();
    }

    @Override
    public int getMaximumBitmapWidth() {
        return delegate.getMaximumBitmapWidth();
    }

    @Override
    public int getSaveCount() {
        return delegate.getSaveCount();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public boolean isHardwareAccelerated() {
        // With no delegate this answers true instead of dereferencing null, the one override that
        // works before attach or after detachStats.
        if (delegate == null) {
            return true;
        } else {
            return delegate.isHardwareAccelerated();
        }
    }

    @Override
    public boolean isOpaque() {
        return delegate.isOpaque();
    }

    /**
     * The save stack lives only in the delegate; clips set through the clip overrides are not
     * applied to recorded rects, so a shape drawn outside the clip still counts.
     */
    @Override
    public void restore() {
        delegate.restore();
    }

    @Override
    public int save() {
        return delegate.save();
    }

    @Override
    public boolean clipOutPath(@NonNull Path path) {
        return delegate.clipOutPath(path);
    }

    @Override
    public boolean clipOutRect(@NonNull Rect rect) {
        return delegate.clipOutRect(rect);
    }

    @Override
    public boolean clipPath(@NonNull Path path) {
        return delegate.clipPath(path);
    }

    @Override
    public boolean clipRect(@NonNull Rect rect) {
        return delegate.clipRect(rect);
    }

    /**
     * Transforms are forwarded only; later records keep the coordinates passed to each draw call.
     */
    @Override
    public void concat(Matrix matrix) {
        delegate.concat(matrix);
    }

    /**
     * Whole-canvas fills are forwarded without a record, so they add nothing to any area total.
     */
    @Override
    public void drawColor(int color) {
        delegate.drawColor(color);
    }

    @Override
    public void drawPaint(@NonNull Paint paint) {
        delegate.drawPaint(paint);
    }

    @Override
    public boolean getClipBounds(Rect bounds) {
        return delegate.getClipBounds(bounds);
    }

    @Override
    public void getMatrix(@NonNull Matrix ctm) {
        delegate.getMatrix(ctm);
    }

    @Override
    public void restoreToCount(int saveCount) {
        delegate.restoreToCount(saveCount);
    }

    @Override
    public void rotate(float degrees) {
        delegate.rotate(degrees);
    }

    /**
     * Only the delegate is retargeted; super is not called, so the wrapper's own Canvas state is
     * left as it was.
     */
    @Override
    public void setBitmap(Bitmap bitmap) {
        delegate.setBitmap(bitmap);
    }

    @Override
    public void setDensity(int density) {
        delegate.setDensity(density);
    }

    @Override
    public void setDrawFilter(DrawFilter filter) {
        delegate.setDrawFilter(filter);
    }

    @Override
    public void setMatrix(Matrix matrix) {
        delegate.setMatrix(matrix);
    }

    @Override
    public boolean clipOutRect(@NonNull RectF rect) {
        return delegate.clipOutRect(rect);
    }

    @Override
    public boolean clipRect(@NonNull RectF rect) {
        return delegate.clipRect(rect);
    }

    /**
     * Starts a pass. Calling it again mid-pass drops the previous collector unless the caller kept
     * it through getStats.
     */
    public void attach(Canvas delegate) {
        this.delegate = delegate;
        this.stats = new DrawAreaStats();
    }

    /**
     * The return value is captured before the finally block runs, so the caller gets the collector
     * even though both fields are nulled on the way out; afterwards any call other than
     * isHardwareAccelerated or getStats throws NullPointerException until attach runs again.
     */
    public DrawAreaStats detachStats() {
        try {
            return stats;
        } finally {
            this.delegate = null;
            this.stats = null;
        }
    }

    @Override
    public void drawPicture(@NonNull Picture picture) {
        // A picture drawn without a destination is recorded at the origin with its own size, e.g.
        // a 200x100 picture records (0,0,200,100).
        stats.bitmapRects.add(new RectF(0, 0, picture.getWidth(), picture.getHeight()));
        delegate.drawPicture(picture);
    }

    @Override
    public boolean clipPath(@NonNull Path path, @NonNull Region.Op op) {
        return delegate.clipPath(path, op);
    }

    @Override
    public boolean clipRect(@NonNull Rect rect, @NonNull Region.Op op) {
        return delegate.clipRect(rect, op);
    }

    @Override
    public void drawColor(int color, @NonNull PorterDuff.Mode mode) {
        delegate.drawColor(color, mode);
    }

    /**
     * Line and point batches are forwarded without a record; only drawLine adds to shapeRects.
     */
    @Override
    public void drawLines(@NonNull float[] pts, @NonNull Paint paint) {
        delegate.drawLines(pts, paint);
    }

    @Override
    public void drawPoints(@NonNull float[] pts, @NonNull Paint paint) {
        delegate.drawPoints(pts, paint);
    }

    @Override
    public boolean quickReject(@NonNull Path path, @NonNull EdgeType type) {
        return delegate.quickReject(path, type);
    }

    /**
     * Layer bounds and alpha go to the delegate untouched; the layer's area is not recorded.
     */
    @Override
    public int saveLayer(RectF bounds, Paint paint) {
        return delegate.saveLayer(bounds, paint);
    }

    @Override
    public int saveLayerAlpha(RectF bounds, int alpha) {
        return delegate.saveLayerAlpha(bounds, alpha);
    }

    @Override
    public void scale(float sx, float sy) {
        delegate.scale(sx, sy);
    }

    @Override
    public void skew(float sx, float sy) {
        delegate.skew(sx, sy);
    }

    @Override
    public void translate(float dx, float dy) {
        delegate.translate(dx, dy);
    }

    @Override
    public void drawPicture(@NonNull Picture picture, @NonNull RectF dst) {
        // The destination RectF is stored by reference, not copied, so a caller that reuses and
        // mutates it after this call changes the recorded entry too; the Rect overloads copy into
        // a new RectF instead.
        stats.bitmapRects.add(dst);
        delegate.drawPicture(picture, dst);
    }

    @Override
    public void drawRect(@NonNull RectF rect, @NonNull Paint paint) {
        // Stored by reference like the picture destination, and with no stroke padding, unlike
        // drawCircle and drawLine.
        stats.shapeRects.add(rect);
        delegate.drawRect(rect, paint);
    }

    @Override
    public boolean clipRect(@NonNull RectF rect, @NonNull Region.Op op) {
        return delegate.clipRect(rect, op);
    }

    @Override
    public void drawOval(@NonNull RectF oval, @NonNull Paint paint) {
        // The oval's bounding rect is recorded as is, so the corners outside the ellipse count
        // toward the shape area.
        stats.shapeRects.add(oval);
        delegate.drawOval(oval, paint);
    }

    @Override
    public void drawPath(@NonNull Path path, @NonNull Paint paint) {
        RectF rect = new RectF();
        // computeBounds gives the box over the path's points and control points; stroke width is
        // not added, and an empty path yields an empty rect that the later union skips.
        path.computeBounds(rect, false);
        stats.shapeRects.add(rect);
        delegate.drawPath(path, paint);
    }

    @Override
    public void drawPicture(@NonNull Picture picture, @NonNull Rect dst) {
        // The integer destination is copied into a fresh RectF, so later changes to dst do not
        // reach the record.
        stats.bitmapRects.add(new RectF(dst));
        delegate.drawPicture(picture, dst);
    }

    @Override
    public void drawRect(@NonNull Rect r, @NonNull Paint paint) {
        stats.shapeRects.add(new RectF(r));
        delegate.drawRect(r, paint);
    }

    /**
     * Rejection is decided by the delegate's own clip and matrix.
     */
    @Override
    public boolean quickReject(@NonNull RectF rect, @NonNull EdgeType type) {
        return delegate.quickReject(rect, type);
    }

    @Override
    public void drawPoint(float x, float y, @NonNull Paint paint) {
        delegate.drawPoint(x, y, paint);
    }

    /**
     * Positioned text is forwarded without a textRects entry, so it is absent from the text area.
     */
    @Override
    public void drawPosText(@NonNull String text, @NonNull float[] pos, @NonNull Paint paint) {
        delegate.drawPosText(text, pos, paint);
    }

    @Override
    public void drawRGB(int r, int g, int b) {
        delegate.drawRGB(r, g, b);
    }

    @Override
    public int saveLayer(RectF bounds, Paint paint, int saveFlags) {
        return delegate.saveLayer(bounds, paint, saveFlags);
    }

    @Override
    public int saveLayerAlpha(RectF bounds, int alpha, int saveFlags) {
        return delegate.saveLayerAlpha(bounds, alpha, saveFlags);
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, @NonNull Matrix matrix, Paint paint) {
        // Only the bitmap's own size at the origin is recorded; the matrix placing it is not
        // applied, so a 100x50 bitmap drawn scaled 2x still records (0,0,100,50).
        stats.bitmapRects.add(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        delegate.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean clipOutRect(int left, int top, int right, int bottom) {
        return delegate.clipOutRect(left, top, right, bottom);
    }

    @Override
    public boolean clipRect(int left, int top, int right, int bottom) {
        return delegate.clipRect(left, top, right, bottom);
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, float left, float top, Paint paint) {
        // The bitmap is drawn unscaled at left and top, so the record is its pixel size offset
        // there, e.g. 64x32 at (10,20) records (10,20,74,52).
        stats.bitmapRects.add(new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()));
        delegate.drawBitmap(bitmap, left, top, paint);
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, @NonNull Paint paint) {
        // The bounding square grows by half the stroke width on each side to cover a stroked
        // outline, e.g. centre (50,50), radius 10, stroke 4 records (38,38,62,62); the padding is
        // added whatever the paint style.
        stats.shapeRects.add(new RectF(cx - radius - paint.getStrokeWidth() / 2,
                cy - radius - paint.getStrokeWidth() / 2, cx + radius + paint.getStrokeWidth() / 2,
                cy + radius + paint.getStrokeWidth() / 2));
        delegate.drawCircle(cx, cy, radius, paint);
    }

    @Override
    public void drawText(@NonNull String text, float x, float y, @NonNull Paint paint) {
        Rect bounds = new Rect();
        // Bounds are measured relative to the baseline origin, with glyphs above it giving a
        // negative top.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Only right and bottom are used, offset by x and y, so the record runs from the draw
        // point to the right edge and down to the lowest descent, e.g. bounds (1,-20,50,5) at
        // (10,100) record (10,100,60,105).
        stats.textRects.add(new RectF(x, y, bounds.right + x, bounds.bottom + y));
        delegate.drawText(text, x, y, paint);
    }

    @Override
    public boolean clipOutRect(float left, float top, float right, float bottom) {
        return delegate.clipOutRect(left, top, right, bottom);
    }

    @Override
    public boolean clipRect(float left, float top, float right, float bottom) {
        return delegate.clipRect(left, top, right, bottom);
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        delegate.drawARGB(a, r, g, b);
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, Rect src, @NonNull RectF dst, Paint paint) {
        // src only selects pixels and does not affect the record; dst is stored by reference.
        stats.bitmapRects.add(dst);
        delegate.drawBitmap(bitmap, src, dst, paint);
    }

    @Override
    public void drawLines(@NonNull float[] pts, int offset, int count, @NonNull Paint paint) {
        delegate.drawLines(pts, offset, count, paint);
    }

    @Override
    public void drawPoints(float[] pts, int offset, int count, @NonNull Paint paint) {
        delegate.drawPoints(pts, offset, count, paint);
    }

    /**
     * Recorded as the full rectangle whatever the corner radii.
     */
    @Override
    public void drawRoundRect(@NonNull RectF rect, float rx, float ry, @NonNull Paint paint) {
        stats.shapeRects.add(rect);
        delegate.drawRoundRect(rect, rx, ry, paint);
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, Rect src, @NonNull Rect dst, Paint paint) {
        stats.bitmapRects.add(new RectF(dst));
        delegate.drawBitmap(bitmap, src, dst, paint);
    }

    @Override
    public boolean clipRect(float left, float top, float right, float bottom, @NonNull Region.Op op) {
        return delegate.clipRect(left, top, right, bottom, op);
    }

    @Override
    public void drawPosText(@NonNull char[] text, int index, int count, @NonNull float[] pos, @NonNull Paint paint) {
        delegate.drawPosText(text, index, count, pos, paint);
    }

    @Override
    public void drawTextOnPath(@NonNull String text, @NonNull Path path, float hOffset, float vOffset, @NonNull Paint paint) {
        // Text along a path is forwarded only; neither the path nor the glyphs are recorded.
        delegate.drawTextOnPath(text, path, hOffset, vOffset, paint);
    }

    @Override
    public boolean quickReject(float left, float top, float right, float bottom, @NonNull EdgeType type) {
        return delegate.quickReject(left, top, right, bottom, type);
    }

    @Override
    public int saveLayer(float left, float top, float right, float bottom, Paint paint) {
        return delegate.saveLayer(left, top, right, bottom, paint);
    }

    @Override
    public int saveLayerAlpha(float left, float top, float right, float bottom, int alpha) {
        return delegate.saveLayerAlpha(left, top, right, bottom, alpha);
    }

    @Override
    public void drawArc(@NonNull RectF oval, float startAngle, float sweepAngle, boolean useCenter, @NonNull Paint paint) {
        // The whole oval's box is recorded whatever the sweep, so a short arc counts as the full
        // ellipse bounds.
        stats.shapeRects.add(oval);
        delegate.drawArc(oval, startAngle, sweepAngle, useCenter, paint);
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, @NonNull Paint paint) {
        // Edges are stored as given without sorting, so right below left gives an inverted rect
        // that union skips.
        stats.shapeRects.add(new RectF(left, top, right, bottom));
        delegate.drawOval(left, top, right, bottom, paint);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, @NonNull Paint paint) {
        stats.shapeRects.add(new RectF(left, top, right, bottom));
        delegate.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, @NonNull Paint paint) {
        // min and max normalise the endpoints so the box is the same in either direction, then
        // half the stroke width pads each side, e.g. (10,20) to (0,5) with stroke 2 records
        // (-1,4,11,21).
        stats.shapeRects.add(new RectF(Math.min(startX, stopX) - paint.getStrokeWidth() / 2, Math.min(startY, stopY) - paint.getStrokeWidth() / 2,
                Math.max(startX, stopX) + paint.getStrokeWidth() / 2, Math.max(startY, stopY) + paint.getStrokeWidth() / 2));
        delegate.drawLine(startX, startY, stopX, stopY, paint);
    }

    @Override
    public int saveLayer(float left, float top, float right, float bottom, Paint paint, int saveFlags) {
        return delegate.saveLayer(left, top, right, bottom, paint, saveFlags);
    }

    @Override
    public int saveLayerAlpha(float left, float top, float right, float bottom, int alpha, int saveFlags) {
        return delegate.saveLayerAlpha(left, top, right, bottom, alpha, saveFlags);
    }

    @Override
    public void drawText(@NonNull String text, int start, int end, float x, float y, @NonNull Paint paint) {
        Rect bounds = new Rect();
        // start and end are indices into text, matching getTextBounds' String form; the record
        // follows the same layout as the simple overload.
        paint.getTextBounds(text, start, end, bounds);
        stats.textRects.add(new RectF(x, y, bounds.right + x, bounds.bottom + y));
        delegate.drawText(text, start, end, x, y, paint);
    }

    @Override
    public void drawText(@NonNull char[] text, int index, int count, float x, float y, @NonNull Paint paint) {
        Rect bounds = new Rect();
        // Here the third argument is a count, not an end index, matching getTextBounds' char array
        // form, so index 2 and count 3 measure characters 2 to 4.
        paint.getTextBounds(text, index, count, bounds);
        stats.textRects.add(new RectF(x, y, bounds.right + x, bounds.bottom + y));
        delegate.drawText(text, index, count, x, y, paint);
    }

    @Override
    public void drawText(@NonNull CharSequence text, int start, int end, float x, float y, @NonNull Paint paint) {
        Rect bounds = new Rect();
        // The text is turned into a String for measuring, so spans carried by the CharSequence do
        // not change the measured bounds; start and end index that String.
        paint.getTextBounds(text.toString(), start, end, bounds);
        stats.textRects.add(new RectF(x, y, bounds.right + x, bounds.bottom + y));
        delegate.drawText(text, start, end, x, y, paint);
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, @NonNull Paint paint) {
        // Recorded as the full rectangle regardless of rx and ry.
        stats.shapeRects.add(new RectF(left, top, right, bottom));
        delegate.drawRoundRect(left, top, right, bottom, rx, ry, paint);
    }

    @Override
    public void drawTextOnPath(@NonNull char[] text, int index, int count, @NonNull Path path, float hOffset, float vOffset, @NonNull Paint paint) {
        delegate.drawTextOnPath(text, index, count, path, hOffset, vOffset, paint);
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, @NonNull Paint paint) {
        // As with the RectF form, the full oval box is recorded whatever the sweep.
        stats.shapeRects.add(new RectF(left, top, right, bottom));
        delegate.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint);
    }

    @Override
    public void drawBitmapMesh(@NonNull Bitmap bitmap, int meshWidth, int meshHeight, @NonNull float[] verts, int vertOffset, int[] colors, int colorOffset, Paint paint) {
        // The record uses meshWidth and meshHeight at the origin, not the bitmap's size or the
        // positions held in verts.
        stats.bitmapRects.add(new RectF(0, 0, meshWidth, meshHeight));
        delegate.drawBitmapMesh(bitmap, meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint);
    }

    @Override
    public void drawBitmap(@NonNull int[] colors, int offset, int stride, float x, float y, int width, int height, boolean hasAlpha, Paint paint) {
        // The pixel array is drawn as a width by height block at (x,y), and that box is recorded;
        // offset and stride only choose which array entries are read.
        stats.bitmapRects.add(new RectF(x, y, x + width, y + height));
        delegate.drawBitmap(colors, offset, stride, x, y, width, height, hasAlpha, paint);
    }

    @Override
    public void drawTextRun(@NonNull CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NonNull Paint paint) {
        // Text runs, used for shaped and bidirectional text, are forwarded without a textRects
        // entry.
        delegate.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    @Override
    public void drawBitmap(@NonNull int[] colors, int offset, int stride, int x, int y, int width, int height, boolean hasAlpha, Paint paint) {
        // Same box as the float form, with the int coordinates widened into the RectF.
        stats.bitmapRects.add(new RectF(x, y, x + width, y + height));
        delegate.drawBitmap(colors, offset, stride, x, y, width, height, hasAlpha, paint);
    }

    @Override
    public void drawTextRun(@NonNull char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, @NonNull Paint paint) {
        delegate.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }

    @Override
    public void drawVertices(@NonNull Canvas.VertexMode mode, int vertexCount, @NonNull float[] verts, int vertOffset, float[] texs, int texOffset, int[] colors, int colorOffset, short[] indices, int indexOffset, int indexCount, @NonNull Paint paint) {
        // Vertex meshes are forwarded only, so they add nothing to shapeRects.
        delegate.drawVertices(mode, vertexCount, verts, vertOffset, texs, texOffset, colors, colorOffset, indices, indexOffset, indexCount, paint);
    }
}
