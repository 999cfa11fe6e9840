/*
 * Blurs with the platform RenderNode and RenderEffect pipeline: blur records the bitmap into a
 * node sized to it and attaches a mirror-tiled blur effect, and drawBlurred replays that node on
 * hardware-accelerated canvases. On a software canvas it lazily creates a RenderScriptBlurEngine
 * and hands it the bitmap and the last radius. blur must run before drawBlurred for the node to
 * hold content, and destroy frees the display list and any fallback only once.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RenderNodeBlurEngine implements BlurEngine {
    @NotNull
    public final Context context;
    @NotNull
    public final RenderNode renderNode;

    @Nullable
    public BlurEngine fallbackEngine;

    public boolean destroyed;

    public float blurRadius;

    /**
     * Size last applied to the node; both start at 0, so the first real bitmap always sets the
     * node's bounds.
     */
    public int cachedWidth;
    public int cachedHeight;

    public RenderNodeBlurEngine(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.renderNode = new RenderNode("BlurViewNode");
        this.blurRadius = 1.0F;
    }

    @Override // app.blur.BlurEngine
    @NotNull
    public Bitmap blur(@NotNull Bitmap bitmap, float blurRadius) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.blurRadius = blurRadius;

        // Bounds change only with the bitmap's size; for example, two 256x128 bitmaps in a row
        // position the node once.
        if (bitmap.getWidth() != this.cachedWidth || bitmap.getHeight() != this.cachedHeight) {
            this.cachedHeight = bitmap.getHeight();
            this.cachedWidth = bitmap.getWidth();
            RenderNode renderNode = this.renderNode;
            renderNode.setPosition(0, 0, this.cachedWidth, this.cachedHeight);
        }
        RecordingCanvas canvas = this.renderNode.beginRecording();
        Intrinsics.checkNotNullExpressionValue(canvas, "beginRecording(...)");

        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        this.renderNode.endRecording();
        // The effect is rebuilt on every call so a new radius applies; MIRROR tiling reflects edge
        // pixels instead of fading the borders.
        this.renderNode.setRenderEffect(RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.MIRROR));
        // The input comes back unchanged, because the blur lives in the render node and is applied
        // only when the node is drawn.
        return bitmap;
    }

    @Override
    public void drawBlurred(@NotNull Canvas canvas, @NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        if (canvas.isHardwareAccelerated()) {
            canvas.drawRenderNode(this.renderNode);
        } else {
            // Software canvases cannot draw a RenderNode, so a fallback engine does the blur.
            if (this.fallbackEngine == null) {
                this.fallbackEngine = new RenderScriptBlurEngine(this.context);
            }
            BlurEngine fallbackEngine = this.fallbackEngine;
            Intrinsics.checkNotNull(fallbackEngine);

            // Uses the radius stored by the last blur call, which is 1 if blur has not run yet.
            fallbackEngine.blur(bitmap, this.blurRadius);
            fallbackEngine = this.fallbackEngine;
            Intrinsics.checkNotNull(fallbackEngine);

            fallbackEngine.drawBlurred(canvas, bitmap);
        }
    }

    @Override
    public void destroy() {
        // Makes destroy idempotent, so a second call neither discards the display list again nor
        // destroys the fallback twice.
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        this.renderNode.discardDisplayList();
        BlurEngine fallbackEngine = this.fallbackEngine;
        if (fallbackEngine != null) {
            fallbackEngine.destroy();
        }
    }
}
