/*
 * Keeps one RenderScript context and blur script for the engine's lifetime. blur copies the bitmap
 * into a new input allocation and blurs it into a cached output allocation. It then copies the
 * result back over the same bitmap and returns it. destroy releases the script, the context and
 * the cached output, so blur cannot be used after it.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Software blur back end: blurs the bitmap in place with RenderScript's intrinsic blur, then
 * draws it as a plain bitmap. Used where a RenderNode cannot be drawn.
 */
public final class RenderScriptBlurEngine implements BlurEngine {
    /**
     * The intrinsic blur accepts radii up to 25.
     */
    private static final float MAX_RADIUS = 25f;

    /**
     * Bitmap filtering smooths the result when the canvas scales it.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RenderScript renderScript;
    private final ScriptIntrinsicBlur blurScript;
    @Nullable
    private Allocation outAllocation;
    /**
     * -1 never matches a real size, so the first blur always creates the output allocation.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;

    public RenderScriptBlurEngine(@NotNull Context context) {
        this.renderScript = RenderScript.create(context);
        // The element is four unsigned bytes per pixel, which matches ARGB_8888 bitmaps.
        this.blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    @NotNull
    public Bitmap blur(@NotNull Bitmap bitmap, float blurRadius) {
        // The input allocation is created on every call and destroyed once the result has been
        // copied out.
        Allocation inAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        // The output allocation is reused while the bitmap keeps its size.
        if (outAllocation == null || bitmap.getWidth() != lastWidth || bitmap.getHeight() != lastHeight) {
            if (outAllocation != null) {
                outAllocation.destroy();
            }
            outAllocation = Allocation.createTyped(renderScript, inAllocation.getType());
            lastWidth = bitmap.getWidth();
            lastHeight = bitmap.getHeight();
        }
        // A radius above the cap is clamped: 40 becomes 25, while 10 stays 10.
        blurScript.setRadius(Math.min(blurRadius, MAX_RADIUS));
        blurScript.setInput(inAllocation);
        blurScript.forEach(outAllocation);
        // The blurred pixels overwrite the caller's bitmap, and the bitmap returned is that same
        // object.
        outAllocation.copyTo(bitmap);
        inAllocation.destroy();
        return bitmap;
    }

    @Override
    public void drawBlurred(@NotNull Canvas canvas, @NotNull Bitmap internalBitmap) {
        canvas.drawBitmap(internalBitmap, 0f, 0f, paint);
    }

    @Override
    public void destroy() {
        blurScript.destroy();
        renderScript.destroy();
        if (outAllocation != null) {
            outAllocation.destroy();
        }
    }
}
