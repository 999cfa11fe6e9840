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

/**
 * Holds mask state for the view given by MaskCallback. The paint uses DST_OUT, so anything it
 * fills erases what is underneath instead of painting over it.
 */
public final class MaskLayer {

    @NotNull
    public final MaskCallback view;
    public final boolean clipInverted;
    public float radius;
    public float progress;
    public float startX;

    public boolean dirty;
    @NotNull
    public final Path path;

    @NotNull
    public final RectF bounds;

    @NotNull
    public final Lazy lazyPath;

    @NotNull
    public final Paint paint;

    /**
     * Builds its path on first call through PathSupplier. This path is separate from the path
     * field.
     */
    public final Path getPath() {
        Object apply = PatchProxy.apply(this, MaskLayer.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Path) apply;
        }
        return (Path) this.lazyPath.getValue();
    }

    /**
     * Only stores the value and requests no redraw.
     */
    public final void setProgress(float f2) {
        this.progress = f2;
    }

    public MaskLayer(@NotNull MaskCallback maskCallback) {
        Intrinsics.checkNotNullParameter(maskCallback, "view");
        this.view = maskCallback;
        // Always true in this class.
        this.clipInverted = true;
        this.path = new Path();
        this.bounds = new RectF();
        this.lazyPath = LazyKt.lazy(PathSupplier.INSTANCE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.paint = paint;
    }

    public interface MaskCallback {
        void drawBelow(@NotNull Canvas canvas);

        void drawAbove(@NotNull Canvas canvas);

        @NotNull
        View getView();
    }
}
