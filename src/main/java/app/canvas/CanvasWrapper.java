/*
 * Wraps an optional android Canvas so that each drawing and transform call does nothing while no
 * canvas is attached. The draw operations (path, rect, circle, text, arc and clear) run the
 * DrawCallback after drawing, even when the canvas is null. Transforms, save/restore, clipping and
 * clearRect never call it. The fill and stroke colors, quality and enabled flag are only stored
 * here for callers to read back, and no method in this class applies them to drawing.
 */
package app.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CanvasWrapper {

    /**
     * Target canvas, which setCanvas can swap between frames; every method re-reads it, so a null
     * turns that call into a no-op.
     */
    public Canvas canvas;

    /**
     * Notified after each draw call; null turns notification off.
     */
    public DrawCallback callback;

    public String quality;

    public boolean enabled;

    public Integer fillColor;

    public Integer strokeColor;

    public final Integer getStrokeColor() {

        return this.strokeColor;

    }

    public final Integer getFillColor() {

        return this.fillColor;

    }

    /**
     * Pops the canvas state pushed by save(); does nothing without a canvas.
     */
    public final void restore() {

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.restore();

        }

    }

    public final void save() {

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.save();

        }

    }

    /**
     * Runs the draw callback if one is set; each draw method calls this last, so observers react
     * after every individual stroke or fill.
     */
    public final void invokeCallback() {

        DrawCallback drawCallback = this.callback;

        if (drawCallback != null) {

            drawCallback.run();

        }

    }

    public final void clipPath(Path path) {

        Intrinsics.checkNotNullParameter(path, "path");

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.clipPath(path);

        }

    }

    /**
     * A null color falls back to 0, which is transparent in ARGB; the callback fires whether or
     * not a canvas is attached.
     */
    public final void clear(Integer colorValue) {

        Canvas canvas = this.canvas;

        if (canvas != null) {

            int color;

            if (colorValue != null) {

                color = colorValue;

            } else {

                color = 0;

            }

            canvas.drawColor(color);

        }

        this.invokeCallback();

    }

    public final void rotate(float angle) {

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.rotate(angle);
        }

    }

    public final void setStrokeColor(Integer strokeColor) {

        this.strokeColor = strokeColor;

    }

    public final void setEnabled(boolean enabled) {

        this.enabled = enabled;

    }

    public final void setQuality(String quality) {

        Intrinsics.checkNotNullParameter(quality, "<set-?>");

        this.quality = quality;

    }

    public final void setFillColor(Integer fillColor) {

        this.fillColor = fillColor;

    }

    public final void setCanvas(Canvas canvas) {

        this.canvas = canvas;

    }

    /**
     * Main constructor: drawing starts enabled and quality defaults to "low", matching
     * CanvasConfig's default quality.
     */
    public CanvasWrapper(Canvas canvas, DrawCallback drawCallback) {

        this.canvas = canvas;

        this.callback = drawCallback;

        this.enabled = true;

        this.quality = "low";

    }

    /**
     * Mask bit 1 nulls the canvas and bit 2 nulls the callback; the no-arg constructor passes 3 to
     * get a detached wrapper with no callback.
     */
    public CanvasWrapper(Canvas canvas, DrawCallback drawCallback, int mask, DefaultConstructorMarker defaultConstructorMarker) {

        this((mask & 1) != 0 ? null : canvas, (mask & 2) != 0 ? null : drawCallback);

    }

    public CanvasWrapper() {

        this(null, null, 3, null);

    }

    /**
     * The argument order flips here: callers pass the paint first, while Canvas.drawPath takes the
     * path first.
     */
    public final void drawPath(Paint paint, Path path) {

        Intrinsics.checkNotNullParameter(paint, "paint");

        Intrinsics.checkNotNullParameter(path, "path");

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.drawPath(path, paint);

        }

        this.invokeCallback();

    }

    public final void drawRect(Paint paint, RectF rectF) {

        Intrinsics.checkNotNullParameter(paint, "paint");

        Intrinsics.checkNotNullParameter(rectF, "rectF");

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.drawRect(rectF, paint);

        }

        this.invokeCallback();

    }

    public final void scale(float x, float y) {

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.scale(x, y);

        }

    }

    // Returns a placeholder data URL; the canvas content is not encoded.
    public final String toDataUrl(String type, double quality) {

        Intrinsics.checkNotNullParameter(type, "type");

        // The quality argument is ignored and only type appears in the result; for example,
        // "image/png" yields "data:image/png;base64,...".
        return "data:" + type + ";base64,...";

    }

    public final void translate(float x, float y) {

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.translate(x, y);

        }

    }

    public final void drawCircle(Paint paint, float cx, float cy, float radius) {

        Intrinsics.checkNotNullParameter(paint, "paint");

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.drawCircle(cx, cy, radius, paint);

        }

        this.invokeCallback();

    }

    /**
     * The point (x, y) is the baseline origin, placed according to the paint's text alignment.
     */
    public final void drawText(Paint paint, String t, float x, float y) {

        Intrinsics.checkNotNullParameter(paint, "paint");

        Intrinsics.checkNotNullParameter(t, "text");

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.drawText(t, x, y, paint);

        }

        this.invokeCallback();

    }

    // Clears the rectangle to transparent and restores the previous clip afterwards.
    public final void clearRect(float left, float top, float right, float bottom) {

        // The count lets restoreToCount pop back to the state before this save, dropping the clip
        // even if more saves were pushed in between.
        Integer saveCount;

        Canvas saveCanvas = this.canvas;

        if (saveCanvas != null) {

            saveCount = saveCanvas.save();

        } else {

            saveCount = null;

        }

        // Clipping first confines the CLEAR draw to the rectangle; without the clip, the whole
        // canvas would be wiped.
        Canvas clipCanvas = this.canvas;

        if (clipCanvas != null) {

            clipCanvas.clipRect(left, top, right, bottom);

        }

        Canvas clearCanvas = this.canvas;

        if (clearCanvas != null) {

            // CLEAR mode writes transparent pixels whatever the color, replacing the existing
            // content rather than blending with it.
            clearCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        }

        if (saveCount != null) {

            Canvas restoreCanvas = this.canvas;

            if (restoreCanvas != null) {

                restoreCanvas.restoreToCount(saveCount);

            }

        }

    }

    /**
     * Angles are in degrees, measured clockwise from the 3 o'clock position; with useCenter true,
     * the arc is drawn as a wedge closed through the oval's centre.
     */
    public final void drawArc(Paint paint, RectF rectF, float startAngle, float sweepAngle, boolean useCenter) {

        Intrinsics.checkNotNullParameter(paint, "paint");

        Intrinsics.checkNotNullParameter(rectF, "rectF");

        Canvas canvas = this.canvas;

        if (canvas != null) {

            canvas.drawArc(rectF, startAngle, sweepAngle, useCenter, paint);

        }

        this.invokeCallback();

    }

}
