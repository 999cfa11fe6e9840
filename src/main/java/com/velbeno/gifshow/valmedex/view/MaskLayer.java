/*
 * Holds the drawing state for a layer that erases parts of a view supplied through MaskCallback.
 * The callback exposes the view and lets it draw below and above the layer. The layer keeps a clip
 * path and rect, corner and inset values, and a paint that clears pixels. A second Path is created
 * lazily on first request.
 */
package com.velbeno.gifshow.valmedex.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class MaskLayer {

    @NotNull
    public final MaskCallback callback;
    public final boolean useDifferencePath;
    public float startCorner;
    public float endCorner;
    public float insetRatio;

    public boolean isDrawing;
    @NotNull
    public final Path clipPath;

    @NotNull
    public final RectF clipRect;

    @NotNull
    public final Lazy lazyPath;

    @NotNull
    public final Paint maskPaint;

    /**
     * Builds its path on first call through PathSupplier. This path is separate from the clipPath
     * field.
     */
    public final Path getDifferencePath() {
        Object apply = PatchProxy.apply(this, MaskLayer.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Path) apply;
        }
        return (Path) this.lazyPath.getValue();
    }

    public final void setEndCorner(float f2) {
        this.endCorner = f2;
    }

    public MaskLayer(@NotNull MaskCallback maskCallback) {
        Intrinsics.checkNotNullParameter(maskCallback, "view");
        this.callback = maskCallback;
        // Fixed to true here and final, so no instance holds false.
        this.useDifferencePath = true;
        this.clipPath = new Path();
        this.clipRect = new RectF();
        // Kotlin's default lazy is synchronized, and every later call returns the same cached
        // Path.
        this.lazyPath = LazyKt.lazy(PathSupplier.INSTANCE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps destination pixels only where the painted shape is absent, so filling a
        // shape with this paint cuts a hole in what is already drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.maskPaint = paint;
    }

    public interface MaskCallback {
        void drawBelow(@NotNull Canvas canvas);

        void drawAbove(@NotNull Canvas canvas);

        @NotNull
        View getView();
    }
}
