/*
 * Draws a faint full circle as the track and a white arc over it. The arc starts at the top and
 * runs clockwise, sweeping a share of the circle equal to level out of 10000. Size, stroke and
 * position are recomputed from the bounds on each draw, so resizing needs no extra handling.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The preview's loading progress: a ring in the middle of the bounds whose arc follows the level
 * Fresco gives a progress-bar drawable (0 to 10000). Nothing is drawn at 0 or once complete.
 */
public class PreviewLayerDrawable extends Drawable {
    private static final int MAX_LEVEL = 10000;
    /**
     * The radius is 6% of the shorter side, and the stroke is a fifth of that. For 500x300 bounds,
     * the radius is 18 px and the stroke 3.6 px.
     */
    private static final float RADIUS_RATIO = 0.06f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public PreviewLayerDrawable() {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0x4DFFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.WHITE);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Invalidating makes the next frame draw the new level. Returning true tells Drawable that
        // its look changed.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        int level = getLevel();
        if (level <= 0 || level >= MAX_LEVEL) {
            return;
        }
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) * RADIUS_RATIO;
        float stroke = radius / 5f;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        arcBounds.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        canvas.drawOval(arcBounds, trackPaint);
        // Start angle -90 is 12 o'clock. Level 2500 sweeps 360 * 2500 / 10000 = 90 degrees, a
        // quarter ring.
        canvas.drawArc(arcBounds, -90f, 360f * level / MAX_LEVEL, false, progressPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // The track keeps its 0x4D share of the requested alpha, with integer division. Alpha 255
        // gives 77 and alpha 128 gives 38. Without this scaling, the track would turn as opaque as
        // the arc.
        trackPaint.setAlpha(alpha * 0x4D / 0xFF);
        progressPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        trackPaint.setColorFilter(colorFilter);
        progressPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the track is partly transparent and the ring leaves most of the
        // bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
