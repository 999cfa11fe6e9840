/*
 * Paints a blurred copy of the BlurTarget region under this view, then its children on top.
 * drawBlurred renders the target into a bitmap shrunk by scaleFactor and offset by the two views'
 * screen positions. It runs boxBlur on that bitmap and draws it scaled back up. A pre-draw
 * listener on the target's view tree invalidates this view each frame while auto update is on and
 * the view is shown. setupWith and the attach and detach callbacks move that listener so it stays
 * registered once on the current target.
 */
package com.kwai.kling.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Shows, behind its own children, the part of its BlurTarget it covers, scaled down and blurred
 * (frosted glass). The target is drawn again each frame while auto update is on.
 */
public class BlurView extends FrameLayout {

    /**
     * With 6, a 300×120 view is blurred in a 50×20 bitmap.
     */
    private static final float DEFAULT_SCALE_FACTOR = 6f;

    private BlurTarget target;
    private float scaleFactor = DEFAULT_SCALE_FACTOR;
    /**
     * Radius in view pixels; drawBlurred divides it by scaleFactor, so 16 with 6 becomes a bitmap
     * radius of 3.
     */
    private float blurRadius = 16f;
    private boolean autoUpdate = true;
    /**
     * Set while the target is drawn into the bitmap; since this view lies inside the target, its
     * draw sees the flag and skips itself instead of recursing.
     */
    private boolean drawingTarget;
    /**
     * Kept between frames and made again only when the scaled size changes.
     */
    private Bitmap bitmap;
    /**
     * Bitmap filtering smooths the small bitmap when it is scaled back up.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (autoUpdate && isShown()) {
            invalidate();
        }
        // Returning true lets the target's frame go ahead.
        return true;
    };

    public BlurView(Context context) {
        super(context);
        // A FrameLayout skips its own draw by default; this turns it back on so the blur is
        // painted.
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Blurs the given target with the default scale factor.
     */
    public BlurView setupWith(@NonNull BlurTarget target) {
        return setupWith(target, DEFAULT_SCALE_FACTOR, false);
    }

    /**
     * Blurs the given target, drawn at 1/scaleFactor of its size before blurring. No noise
     * layer is drawn over the blur, whatever applyNoise says.
     */
    public BlurView setupWith(@NonNull BlurTarget target, float scaleFactor, boolean applyNoise) {
        if (this.target != null) {
            this.target.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        this.target = target;
        // Factors below 1 become 1, so the bitmap is never larger than the view.
        this.scaleFactor = Math.max(1f, scaleFactor);
        target.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.blurRadius = radius;
        invalidate();
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean enabled) {
        this.autoUpdate = enabled;
        // Only later frames are affected; nothing is invalidated here.
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawingTarget) {
            // this view is inside the target being captured: leave itself out
            return;
        }
        if (target != null && getWidth() > 0 && getHeight() > 0) {
            drawBlurred(canvas);
        }
        // Children are drawn after the blur, so they appear over it.
        super.draw(canvas);
    }

    private void drawBlurred(Canvas canvas) {
        // Sizes round down and never fall below 1: a 5-pixel-wide view with factor 6 still gets a
        // 1-pixel bitmap.
        int width = Math.max(1, (int) (getWidth() / scaleFactor));
        int height = Math.max(1, (int) (getHeight() / scaleFactor));
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        target.getLocationOnScreen(targetLocation);
        getLocationOnScreen(ownLocation);
        Canvas small = new Canvas(bitmap);
        // The reused bitmap is cleared so transparent parts of the target do not keep the previous
        // frame.
        small.drawColor(0, PorterDuff.Mode.CLEAR);
        small.scale(1f / scaleFactor, 1f / scaleFactor);
        // The offset puts the target's region under this view at the bitmap's origin: a target at
        // (0, 0) and a view at (40, 200) shift the target by (-40, -200) before scaling.
        small.translate(targetLocation[0] - ownLocation[0], targetLocation[1] - ownLocation[1]);
        drawingTarget = true;
        try {
            target.draw(small);
        } finally {
            // Cleared in finally so an exception in the target's draw does not leave this view
            // hidden from later frames.
            drawingTarget = false;
        }
        boxBlur(bitmap, Math.max(1, Math.round(blurRadius / scaleFactor)));
        canvas.save();
        canvas.scale(scaleFactor, scaleFactor);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /** Three box-blur passes in each direction, close to a Gaussian blur of the radius. */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            // Each pass blurs rows into buffer and then columns back into pixels, so pixels holds
            // the result after every pass.
            blurLines(pixels, buffer, w, h, radius, true);
            blurLines(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void blurLines(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is cut at the edges and count follows it: radius 3 averages 4 pixels
                // at index 0 and 7 in the middle.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    // Alpha is shifted without sign so it stays 0..255; each channel is averaged
                    // on its own and rounded down by integer division.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                out[horizontal ? line * w + i : i * w + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (target != null) {
            // Stops the target from invalidating this view while it is detached.
            target.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (target != null) {
            // Removing first keeps one registration even when setupWith already added the listener
            // before attach.
            target.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            target.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }
}
